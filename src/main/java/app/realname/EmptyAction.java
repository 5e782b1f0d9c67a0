package app.realname;

/**
 * No-op callback for places that need one but should do nothing.
 */
public final class EmptyAction extends yn.j_2 implements xn.a {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return mn.n_2.a;
    }
}
