/*
 * Builds ArchivedPublishedViewModel for Koin from one dependency, the API service looked up in the
 * calling scope. The definition holds no state, so the shared INSTANCE can serve every request.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.archived.published.ArchivedPublishedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ArchivedPublishedViewModelDefinition extends Lambda implements Function2 {
    public static final ArchivedPublishedViewModelDefinition INSTANCE = new ArchivedPublishedViewModelDefinition();

    public ArchivedPublishedViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        // The holder must be non-null even though nothing in it is read, so injection parameters
        // have no effect on the result.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ArchivedPublishedViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
