/*
 * Click handler for the exit dialog's left button. It runs the current RealNameAction.onLeftClick,
 * then reports button position 1.
 */
package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RealNameLeftClick extends Lambda implements Function1 {
    public final RealNameExitDialog owner;

    public RealNameLeftClick(RealNameExitDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((View) it, "it");
        RealNameExitDialog.RealNameAction action = owner.mAction;
        if (action == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAction");
            throw null;
        }

        action.onLeftClick();
        String message = owner.bean.getMessage();
        // The lock is checked after onLeftClick has run. For source 1 while locked the report
        // carries "later" in place of the bean's message.
        String reported = owner.bean.getSource() == 1 && SpanUtils.instance.isLocked() ? "later" : message;
        RealNameExitDialog.reportClick(owner, 1, reported);
        return Unit.INSTANCE;
    }
}
