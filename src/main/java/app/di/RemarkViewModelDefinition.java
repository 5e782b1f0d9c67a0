package app.di;

import com.meta.box.ui.im.chatsetting.RemarkViewModel;

import api.MetaApiService;
import app.interactor.FriendInteractor;

/**
 * Builds a RemarkViewModel from MetaApiService and FriendInteractor, both resolved from the
 * calling scope. The parameters are only checked.
 */
public final class RemarkViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final RemarkViewModelDefinition instance = new RemarkViewModelDefinition();

    public RemarkViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new RemarkViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (FriendInteractor) $this$viewModel.a(yn.z_2.a(FriendInteractor.class), null, null));
    }
}
