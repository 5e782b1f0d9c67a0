package app.di;

import app.interactor.AccountInteractor;
import app.interactor.UpdateChecker;
import app.interactor.UserPrivilegeInteractor;
import app.interactor.WeChatHolder;
import app.kv.DataStores;
import com.meta.box.ui.mine.MineViewModel;

public final class MineViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final MineViewModelDefinition INSTANCE = new MineViewModelDefinition();

    public MineViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException unless the arguments have exactly these types.
        op.b_2 viewModel = (op.b_2) receiver;
        lp.a it = (lp.a) parameters;
        yn.i_2.f(viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        // Each dependency is looked up by class, with null for both extra arguments. Their order
        // must follow the MineViewModel constructor's parameters.
        return new MineViewModel((AccountInteractor) viewModel.a(yn.z_2.a(AccountInteractor.class), null, null), (UpdateChecker) viewModel.a(yn.z_2.a(UpdateChecker.class), null, null), (DataStores) viewModel.a(yn.z_2.a(DataStores.class), null, null), (UserPrivilegeInteractor) viewModel.a(yn.z_2.a(UserPrivilegeInteractor.class), null, null), (WeChatHolder) viewModel.a(yn.z_2.a(WeChatHolder.class), null, null));
    }
}
