/*
 * Supplies ArchivedMyBuildAllViewModel to Koin: each invoke resolves the API service from the
 * scope and wraps it in a new view model. No qualifier or parameters reach the lookup.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.archived.all.ArchivedMyBuildAllViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ArchivedMyBuildAllViewModelDefinition extends Lambda implements Function2 {
    public static final ArchivedMyBuildAllViewModelDefinition INSTANCE = new ArchivedMyBuildAllViewModelDefinition();

    public ArchivedMyBuildAllViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If no unqualified API service is registered, Scope.get throws and the view model is
        // never built. A registered object of another type fails at the cast.
        return new ArchivedMyBuildAllViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
