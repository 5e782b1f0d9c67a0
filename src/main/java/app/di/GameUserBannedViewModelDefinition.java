package app.di;

import api.MetaApiService;
import com.meta.box.ui.game.GameUserBannedViewModel;

public final class GameUserBannedViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final GameUserBannedViewModelDefinition INSTANCE = new GameUserBannedViewModelDefinition();

    public GameUserBannedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException unless the arguments have these types.
        op.b_2 viewModel = (op.b_2) receiver;
        lp.a it = (lp.a) parameters;
        yn.i_2.f(viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        // MetaApiService is the only dependency, looked up by class.
        return new GameUserBannedViewModel((MetaApiService) viewModel.a(yn.z_2.a(MetaApiService.class), null, null));
    }
}
