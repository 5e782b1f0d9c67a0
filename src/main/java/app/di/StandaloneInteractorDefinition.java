/*
 * Returns a new StandaloneInteractor with no dependencies; the scope and parameters are only
 * checked for null.
 */
package app.di;

import app.interactor.StandaloneInteractor;

public final class StandaloneInteractorDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final StandaloneInteractorDefinition instance = new StandaloneInteractorDefinition();

    public StandaloneInteractorDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$single, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved from Koin, so this works even when no other module is loaded.
        return new StandaloneInteractor();
    }
}
