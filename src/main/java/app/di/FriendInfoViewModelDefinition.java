package app.di;

import com.meta.box.ui.im.friendadd.FriendInfoViewModel;

import api.MetaApiService;

/**
 * Builds a FriendInfoViewModel from the MetaApiService in the calling scope. The parameters are
 * only checked.
 */
public final class FriendInfoViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final FriendInfoViewModelDefinition instance = new FriendInfoViewModelDefinition();

    public FriendInfoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new FriendInfoViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null));
    }
}
