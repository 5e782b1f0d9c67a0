/*
 * Click handler for the right button of VirtualSimpleDialog. It runs the builder's right callback
 * if one is set, then removes the dialog's window.
 */
package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VirtualSimpleRightClick extends Lambda implements Function1 {
    public final VirtualSimpleDialog.VirtualSimpleBuilder builder;
    public final VirtualSimpleDialog dialog;

    public VirtualSimpleRightClick(VirtualSimpleDialog.VirtualSimpleBuilder builder, VirtualSimpleDialog dialog) {
        super(1);
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        Function0<Unit> callback = builder.rightCallback;
        if (callback != null) {
            // The callback runs while the window is still shown; an exception from it leaves the
            // window in place.
            callback.invoke();
        }

        dialog.removeView();
        return Unit.INSTANCE;
    }
}
