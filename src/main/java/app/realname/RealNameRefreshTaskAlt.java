/*
 * Shared no-argument callback that calls dismissCurrent and then showNext on the
 * RealNameDialogManager singleton, and returns mn.n_2.a.
 */
package app.realname;

public final class RealNameRefreshTaskAlt extends yn.j_2 implements xn.a {
    public static final RealNameRefreshTaskAlt INSTANCE = new RealNameRefreshTaskAlt();

    public RealNameRefreshTaskAlt() {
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
