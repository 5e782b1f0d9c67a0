/*
 * Builds an ArchivedILikeViewModel whose only dependency, the API service, is resolved without a
 * qualifier from the scope Koin passes in. Each invocation constructs a fresh view model, and the
 * injection parameters are null-checked and then ignored.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.archived.mylike.ArchivedILikeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ArchivedILikeViewModelDefinition extends Lambda implements Function2 {
    public static final ArchivedILikeViewModelDefinition INSTANCE = new ArchivedILikeViewModelDefinition();

    public ArchivedILikeViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Only the exception message uses this label. A null scope fails here, before any lookup.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new ArchivedILikeViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
