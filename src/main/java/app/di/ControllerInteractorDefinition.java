/*
 * Builds a ControllerInteractor from a MetaApiService obtained through ScopeLookup.get, which
 * receives the scope, the parameter holder, their names and two nulls.
 */
package app.di;

import api.MetaApiService;
import app.interactor.ControllerInteractor;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ControllerInteractorDefinition extends Lambda<ControllerInteractor> implements Function2<Scope, ParametersHolder, ControllerInteractor> {
    public static final ControllerInteractorDefinition INSTANCE = new ControllerInteractorDefinition();

    public ControllerInteractorDefinition() {
        super(2);
    }

    @Override
    public ControllerInteractor invoke(Scope $this$single, ParametersHolder it) {
        // No Intrinsics checks appear here; the arguments and their names are handed to
        // ScopeLookup.get instead.
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", it, "it", MetaApiService.class, null, null);
        return new ControllerInteractor(metaApiService);
    }
}
