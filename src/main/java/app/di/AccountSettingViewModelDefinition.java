/*
 * Builds an AccountSettingViewModel for Koin: invoke checks that the scope and parameter holder
 * are not null, then takes an AccountInteractor and a LoginCallbackHolder from the scope and
 * passes them to the constructor.
 */
package app.di;

import app.interactor.AccountInteractor;
import com.meta.box.ui.accountsetting.AccountSettingViewModel;
import oauth.LoginCallbackHolder;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountSettingViewModelDefinition extends Lambda<AccountSettingViewModel> implements Function2<Scope, ParametersHolder, AccountSettingViewModel> {
    public static final AccountSettingViewModelDefinition INSTANCE = new AccountSettingViewModelDefinition();

    public AccountSettingViewModelDefinition() {
        // Arity 2 matches the two arguments invoke takes from Function2.
        super(2);
    }

    @Override
    public AccountSettingViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, so a missing AccountInteractor throws before
        // LoginCallbackHolder is requested; the holder it is never read.
        return new AccountSettingViewModel((AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (LoginCallbackHolder) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, null));
    }
}
