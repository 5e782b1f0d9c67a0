package app.di;

import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapViewModel;

import oauth.LoginCallbackHolder;

/**
 * Builds a GameDetailShareBitmapViewModel from the LoginCallbackHolder resolved in the calling
 * scope. The parameters are only checked.
 */
public final class GameDetailShareBitmapViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final GameDetailShareBitmapViewModelDefinition instance = new GameDetailShareBitmapViewModelDefinition();

    public GameDetailShareBitmapViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new GameDetailShareBitmapViewModel((LoginCallbackHolder) $this$viewModel.a(yn.z_2.a(LoginCallbackHolder.class), null, null));
    }
}
