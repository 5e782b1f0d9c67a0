package app.realname;

/**
 * Same steps as RealNameRefreshTask: dismiss the current dialog, then show the next.
 */
public final class RealNameRefreshTaskAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final RealNameRefreshTaskAlt INSTANCE = new RealNameRefreshTaskAlt();

    public RealNameRefreshTaskAlt() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
        realNameDialogManager.dismissCurrent();
        realNameDialogManager.showNext();
        return kotlin.Unit.INSTANCE;
    }
}
