/*
 * Click handler for the exit dialog's right button. It runs mAction.onRightClick, then reports
 * button position 2 with the bean's message.
 */
package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RealNameRightClick extends Lambda implements Function1 {
    public final RealNameExitDialog owner;

    public RealNameRightClick(RealNameExitDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        RealNameExitDialog.RealNameAction action = this.owner.mAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAction");
            throw null;
        }

        // With the default action this removes the window first. The report still works because it
        // reads only fields held by owner.
        action.onRightClick();
        RealNameExitDialog dialog = this.owner;
        RealNameExitDialog.reportClick(dialog, 2, dialog.bean.getMessage());
        return Unit.INSTANCE;
    }
}
