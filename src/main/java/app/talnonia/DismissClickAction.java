/*
 * Click handler for the close icon: invoke requires a non-null view and then calls the dialog's
 * dismiss, whose override logs the close event before hiding the window.
 */
package app.talnonia;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickAction extends Lambda implements Function1 {
    public final PlayerInfoDialog dialog;

    public DismissClickAction(PlayerInfoDialog $receiver) {
        super(1);
        this.dialog = $receiver;
    }

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
