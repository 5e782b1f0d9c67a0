/*
 * Creates a new ArchivedMainViewModel on each call and passes it the API service, fetched from the
 * supplied Koin scope with no qualifier. Caller-supplied parameters are never forwarded.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.archived.main.ArchivedMainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ArchivedMainViewModelDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so this one shared instance can stand in wherever the definition function is
     * needed.
     */
    public static final ArchivedMainViewModelDefinition INSTANCE = new ArchivedMainViewModelDefinition();

    public ArchivedMainViewModelDefinition() {
        // Arity 2 matches the scope and parameters that invoke takes.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ArchivedMainViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
