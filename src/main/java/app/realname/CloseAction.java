/*
 * Zero-argument callback, shared as one static instance, that asks the real-name dialog manager to
 * check whether real-name verification is needed and launch it.
 */
package app.realname;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function0 {
    public static final CloseAction instance = new CloseAction();

    public CloseAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        RealNameDialogManager.instance.checkAndLaunchRealName();
        return Unit.INSTANCE;
    }
}
