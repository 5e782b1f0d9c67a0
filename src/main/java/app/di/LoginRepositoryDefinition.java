package app.di;

import functions.Function2;
import app.interactor.SessionParamCache;
import app.kv.DataStores;
import parameters.ParametersHolder;
import runtime.Lambda;
import scope.KoinScope;

public final class LoginRepositoryDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, SessionParamCache> {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    /**
     * Builds SessionParamCache around the DataStores found in scope. It reads nothing else and
     * ignores parameters.
     */
    @Override // functions.Function2
    public SessionParamCache invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        return new SessionParamCache((DataStores) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", DataStores.class, null, null));
    }
}
