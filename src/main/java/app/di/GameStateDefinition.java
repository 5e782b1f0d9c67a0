/*
 * Koin calls invoke with its scope and parameters. Both lookups use no qualifier and forward no
 * parameters, and the parameters themselves are never read.
 */
package app.di;

import api.MetaApiService;
import app.interactor.TTaiInteractor;
import app.interactor.GameCircleInteractor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a GameCircleInteractor from TTaiInteractor and the API service.
 */
public final class GameStateDefinition extends Lambda implements Function2 {
    public static final GameStateDefinition INSTANCE = new GameStateDefinition();

    public GameStateDefinition() {
        // Arity two, one for each invoke argument.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // This label appears only in the exception message.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The TTaiInteractor lookup runs first. If it or the API service is missing, Scope.get
        // throws and no interactor is returned.
        return new GameCircleInteractor((TTaiInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
