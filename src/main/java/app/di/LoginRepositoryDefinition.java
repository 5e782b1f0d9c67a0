/*
 * Builds a SessionParamCache whose one dependency is the DataStores instance fetched through
 * ScopeLookup.get, using the scope and the parameter holder.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import app.interactor.SessionParamCache;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class LoginRepositoryDefinition extends Lambda<SessionParamCache> implements Function2<Scope, ParametersHolder, SessionParamCache> {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public SessionParamCache invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // The parameter holder goes to ScopeLookup.get together with the scope, unlike the direct
        // koinScope.get calls elsewhere, which pass null parameters.
        return new SessionParamCache((DataStores) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", DataStores.class, null, null));
    }
}
