/*
 * Builds a LogoffViewModel from three unqualified lookups in the Koin scope: the API service, the
 * account interactor and the logoff interactor. Each invoke creates a new view model, and
 * parameters supplied at injection are never read.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.LogoffInteractor;
import com.meta.box.ui.logoff.LogoffViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class LogoffViewModelDefinition extends Lambda implements Function2 {
    public static final LogoffViewModelDefinition INSTANCE = new LogoffViewModelDefinition();

    public LogoffViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // A null scope fails here, before any lookup.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The three lookups run in argument order. Whichever fails first throws, and the view
        // model is not constructed.
        return new LogoffViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (LogoffInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(LogoffInteractor.class), null, null));
    }
}
