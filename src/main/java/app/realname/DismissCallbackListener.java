/*
 * Kotlin function object for a click: it runs the builder's bottomCallback when one is set, then
 * removes the host VirtualSimple2Dialog and returns Unit.
 */
package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissCallbackListener extends Lambda implements Function1 {
    public final VirtualSimple2Dialog.VirtualSimple2Builder callbacks;
    public final VirtualSimple2Dialog host;

    public DismissCallbackListener(VirtualSimple2Dialog.VirtualSimple2Builder virtualSimple2Builder, VirtualSimple2Dialog virtualSimple2Dialog) {
        super(1);
        this.callbacks = virtualSimple2Builder;
        this.host = virtualSimple2Dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        // The callback runs before removeView, so it executes while the dialog's view is still
        // attached. A null bottomCallback skips straight to removal.
        Function0<Unit> function0 = this.callbacks.bottomCallback;
        if (function0 != null) {
            function0.invoke();
        }
        this.host.removeView();
        return Unit.INSTANCE;
    }
}
