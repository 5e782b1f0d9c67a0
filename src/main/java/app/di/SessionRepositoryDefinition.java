/*
 * Single-instance definition that builds a YouthLimitManager from two parts: DataStores, fetched
 * through ScopeLookup with the scope and parameters, and ControllerInteractor, resolved from the
 * scope.
 */
package app.di;

import app.interactor.ControllerInteractor;
import app.interactor.YouthLimitManager;
import app.kv.DataStores;

public final class SessionRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SessionRepositoryDefinition instance = new SessionRepositoryDefinition();

    public SessionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        // DataStores is the singleton declared in DataModule2, so the manager shares that instance
        // with every other holder of it.
        DataStores dataStores = (DataStores) ScopeLookup.get($this$single, "$this$single", (org.koin.core.parameter.ParametersHolder) parametersHolder, "it", DataStores.class, null, null);
        ControllerInteractor controllerInteractor = (ControllerInteractor) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ControllerInteractor.class), null, null);
        return new YouthLimitManager(dataStores, controllerInteractor);
    }
}
