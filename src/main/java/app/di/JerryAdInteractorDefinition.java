/*
 * Builds a JerryAdInteractor from the MetaApiService returned by ScopeLookup.get.
 */
package app.di;

import api.MetaApiService;
import app.interactor.JerryAdInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class JerryAdInteractorDefinition extends Lambda<JerryAdInteractor> implements Function2<Scope, ParametersHolder, JerryAdInteractor> {
    public static final JerryAdInteractorDefinition INSTANCE = new JerryAdInteractorDefinition();

    public JerryAdInteractorDefinition() {
        super(2);
    }

    @Override
    public JerryAdInteractor invoke(Scope $this$single, ParametersHolder it) {
        // ScopeLookup.get receives the scope, the holder, their names, the service class and two
        // nulls; the cast requires its result to be a MetaApiService.
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", it, "it", MetaApiService.class, null, null);
        return new JerryAdInteractor(metaApiService);
    }
}
