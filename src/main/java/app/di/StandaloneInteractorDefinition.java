package app.di;

import app.interactor.StandaloneInteractor;

/**
 * Builds a StandaloneInteractor with no dependencies. The scope and parameters are only checked.
 */
public final class StandaloneInteractorDefinition extends yn.j_2 implements xn.p_2 {
    public static final StandaloneInteractorDefinition instance = new StandaloneInteractorDefinition();

    public StandaloneInteractorDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$single, "$this$single");
        yn.i_2.f(it, "it");
        return new StandaloneInteractor();
    }
}
