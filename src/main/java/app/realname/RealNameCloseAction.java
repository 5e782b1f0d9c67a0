package app.realname;

/**
 * Callback that closes the current real-name dialog through RealNameDialogManager.
 */
public final class RealNameCloseAction extends yn.j_2 implements xn.a {
    public static final RealNameCloseAction INSTANCE = new RealNameCloseAction();

    public RealNameCloseAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        RealNameDialogManager.INSTANCE.closeDialog();
        return mn.n_2.a;
    }
}
