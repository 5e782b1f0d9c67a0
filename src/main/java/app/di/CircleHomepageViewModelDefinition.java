/*
 * Builds a CircleHomepageViewModel for each Koin request from two unqualified scope lookups: the
 * API service and the account interactor. The ParametersHolder only has to pass the null check;
 * its contents never reach the view model.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.community.homepage.CircleHomepageViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CircleHomepageViewModelDefinition extends Lambda implements Function2 {
    public static final CircleHomepageViewModelDefinition INSTANCE = new CircleHomepageViewModelDefinition();

    public CircleHomepageViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Argument order sets lookup order: the API service, then the account interactor. Each
        // cast assumes the registered object is of that type.
        return new CircleHomepageViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
