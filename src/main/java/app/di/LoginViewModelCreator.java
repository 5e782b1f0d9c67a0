/*
 * Builds a LoginViewModel from the API service and the AccountInteractor found in the scope, in
 * that order, after null-checking the scope and parameter holder.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.login.LoginViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LoginViewModelCreator extends Lambda implements Function2 {
    public static final LoginViewModelCreator instance = new LoginViewModelCreator();

    public LoginViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // AccountInteractor resolves to the root-scope singleton DataModuleDefinition builds with
        // ImRepositoryDefinition, so this view model shares that one instance with every other
        // creator that resolves it.
        return new LoginViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
