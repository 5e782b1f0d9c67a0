package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.realname.RealNameViewModelV3;

public final class RealNameViewModelDefinition2 extends yn.j_2 implements xn.p_2 {
    public static final RealNameViewModelDefinition2 INSTANCE = new RealNameViewModelDefinition2();

    public RealNameViewModelDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException unless the arguments have exactly these types.
        op.b_2 viewModel = (op.b_2) receiver;
        lp.a it = (lp.a) parameters;
        yn.i_2.f(viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        // MetaApiService comes before AccountInteractor, in RealNameViewModelV3 constructor order.
        return new RealNameViewModelV3((MetaApiService) viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (AccountInteractor) viewModel.a(yn.z_2.a(AccountInteractor.class), null, null));
    }
}
