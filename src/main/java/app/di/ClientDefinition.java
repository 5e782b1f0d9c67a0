package app.di;

/**
 * Builds a new e4.s1_2 on every call. NetworkModule2 registers this definition as a factory, so no
 * instance is shared.
 */
public final class ClientDefinition extends yn.j_2 implements xn.p_2 {
    public static final ClientDefinition INSTANCE = new ClientDefinition();

    public ClientDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        op.b_2 koinScope = (op.b_2) scope;
        lp.a parametersHolder = (lp.a) parameters;
        yn.i_2.f(koinScope, "$this$factory");
        yn.i_2.f(parametersHolder, "it");
        return new e4.s1_2.b_2(z7.b_2.g(koinScope)).a();
    }
}
