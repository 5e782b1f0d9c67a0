/*
 * Shared callback that first dismisses the manager's pending real-name dialogs and then runs its
 * cycle check, both on the RealNameDialogManager singleton.
 */
package app.realname;

public final class RealNameRefreshTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealNameRefreshTask INSTANCE = new RealNameRefreshTask();

    public RealNameRefreshTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
        realNameDialogManager.dismissPendingDialogs();
        realNameDialogManager.onCycleCheck();
        return kotlin.Unit.INSTANCE;
    }
}
