/*
 * Koin definition that builds an AccountPasswordViewModel. invoke casts its two untyped arguments
 * to Scope and ParametersHolder, checks that neither is null, then resolves MetaApiService and
 * AccountInteractor from the scope by type and passes them to the constructor.
 */
package app.di;

import com.meta.box.ui.pswd.AccountPasswordViewModel;

import api.MetaApiService;
import app.interactor.AccountInteractor;

public final class AccountPasswordViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AccountPasswordViewModelDefinition instance = new AccountPasswordViewModelDefinition();

    public AccountPasswordViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups pass no qualifier and no parameters, so each gets the default binding for
        // its type, and the holder itself is not forwarded.
        return new AccountPasswordViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
