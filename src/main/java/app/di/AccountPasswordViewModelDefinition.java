package app.di;

import com.meta.box.ui.pswd.AccountPasswordViewModel;

import api.MetaApiService;
import app.interactor.AccountInteractor;

/**
 * Builds an AccountPasswordViewModel from MetaApiService and AccountInteractor. Both are resolved
 * from the calling scope, and the parameters are not used.
 */
public final class AccountPasswordViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final AccountPasswordViewModelDefinition instance = new AccountPasswordViewModelDefinition();

    public AccountPasswordViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new AccountPasswordViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (AccountInteractor) $this$viewModel.a(yn.z_2.a(AccountInteractor.class), null, null));
    }
}
