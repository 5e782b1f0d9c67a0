/*
 * Builds a SessionManager from three parts: TTaiInteractor, fetched through ScopeLookup with the
 * scope and parameters, plus MetaApiService and AccountInteractor resolved from the same scope.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.SessionManager;
import app.interactor.TTaiInteractor;

public final class LocalStoreDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final LocalStoreDefinition instance = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        // Java evaluates arguments left to right, so TTaiInteractor, and anything its own
        // definition pulls in, is resolved before MetaApiService and AccountInteractor.
        return new SessionManager((TTaiInteractor) ScopeLookup.get($this$single, "$this$single", (org.koin.core.parameter.ParametersHolder) parametersHolder, "it", TTaiInteractor.class, null, null), (MetaApiService) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
