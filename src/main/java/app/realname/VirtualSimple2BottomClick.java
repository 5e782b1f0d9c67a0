package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Bottom-button handler for VirtualSimple2Dialog. It reads bottomCallback only at click time.
 */
public final class VirtualSimple2BottomClick extends Lambda implements Function1 {
    public final VirtualSimple2Dialog.VirtualSimple2Builder builder;
    public final VirtualSimple2Dialog dialog;

    public VirtualSimple2BottomClick(VirtualSimple2Dialog.VirtualSimple2Builder builder, VirtualSimple2Dialog dialog) {
        super(1);
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        // The callback is optional. It runs before removal, so if it throws, the dialog stays on
        // screen.
        Function0<Unit> callback = builder.bottomCallback;
        if (callback != null) {
            callback.invoke();
        }

        dialog.removeView();
        return Unit.INSTANCE;
    }
}
