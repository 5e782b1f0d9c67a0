package app.di;

import com.meta.box.ui.im.chatsetting.ChatSettingViewModel;

import api.MetaApiService;
import app.interactor.FriendInteractor;
import app.interactor.ImInteractor;

/**
 * Builds a ChatSettingViewModel from MetaApiService, ImInteractor and FriendInteractor, all
 * unqualified. The parameters are only checked.
 */
public final class ChatSettingViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final ChatSettingViewModelDefinition instance = new ChatSettingViewModelDefinition();

    public ChatSettingViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new ChatSettingViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (ImInteractor) $this$viewModel.a(yn.z_2.a(ImInteractor.class), null, null), (FriendInteractor) $this$viewModel.a(yn.z_2.a(FriendInteractor.class), null, null));
    }
}
