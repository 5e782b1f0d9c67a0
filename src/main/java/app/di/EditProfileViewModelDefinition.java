/*
 * Supplies EditProfileViewModel instances to Koin. Each is built from the API service and the
 * account interactor, fetched from the invoking scope with no qualifier or parameters.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.community.profile.EditProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EditProfileViewModelDefinition extends Lambda implements Function2 {
    public static final EditProfileViewModelDefinition INSTANCE = new EditProfileViewModelDefinition();

    public EditProfileViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // A null scope fails here with this label in the message, before either dependency is
        // resolved.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Following argument order, the API service is resolved before the account interactor.
        return new EditProfileViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
