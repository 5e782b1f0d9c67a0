/*
 * A shared no-argument callback that asks the RealNameDialogManager singleton to dismiss its
 * pending dialogs and then returns Unit.
 */
package app.realname;

public final class RealNameCloseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealNameCloseAction INSTANCE = new RealNameCloseAction();

    public RealNameCloseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RealNameDialogManager.INSTANCE.dismissPendingDialogs();
        return kotlin.Unit.INSTANCE;
    }
}
