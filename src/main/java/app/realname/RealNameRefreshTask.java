package app.realname;

/**
 * Dismisses the current real-name dialog first, then shows the next one.
 */
public final class RealNameRefreshTask extends yn.j_2 implements xn.a {
    public static final RealNameRefreshTask INSTANCE = new RealNameRefreshTask();

    public RealNameRefreshTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RealNameDialogManager realNameDialogManager = RealNameDialogManager.INSTANCE;
        realNameDialogManager.dismissCurrent();
        realNameDialogManager.showNext();
        return mn.n_2.a;
    }
}
