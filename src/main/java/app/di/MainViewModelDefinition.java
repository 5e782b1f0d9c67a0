package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.ArchiveInteractor;
import app.interactor.EditorInteractor;
import app.interactor.FriendInteractor;
import app.interactor.GameCircleHelper;
import app.interactor.ImInteractor;
import app.kv.DataStores;
import com.meta.box.ui.main.MainViewModel;

public final class MainViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        // Both casts throw ClassCastException unless the arguments have exactly these types.
        op.b_2 viewModel = (op.b_2) receiver;
        lp.a it = (lp.a) parameters;
        yn.i_2.f(viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        // Eight dependencies are looked up by class, each with null extra arguments. Their order
        // must follow the MainViewModel constructor. A lookup returning another type fails at its
        // cast.
        return new MainViewModel((ImInteractor) viewModel.a(yn.z_2.a(ImInteractor.class), null, null), (GameCircleHelper) viewModel.a(yn.z_2.a(GameCircleHelper.class), null, null), (EditorInteractor) viewModel.a(yn.z_2.a(EditorInteractor.class), null, null), (AccountInteractor) viewModel.a(yn.z_2.a(AccountInteractor.class), null, null), (FriendInteractor) viewModel.a(yn.z_2.a(FriendInteractor.class), null, null), (ArchiveInteractor) viewModel.a(yn.z_2.a(ArchiveInteractor.class), null, null), (DataStores) viewModel.a(yn.z_2.a(DataStores.class), null, null), (MetaApiService) viewModel.a(yn.z_2.a(MetaApiService.class), null, null));
    }
}
