package app.di;

import api.MetaApiService;
import app.interactor.FriendInteractor;
import com.meta.box.ui.im.friendrequest.FriendRequestListViewModel;
import lp.ParametersHolder;
import op.b_2;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Builds FriendRequestListViewModel from MetaApiService and FriendInteractor, in that constructor
 * order. FriendInteractor is a DataModuleDefinition singleton shared by every instance.
 */
public final class FriendRequestListViewModelCreator extends Lambda implements Function2 {
    public static final FriendRequestListViewModelCreator instance = new FriendRequestListViewModelCreator();

    public FriendRequestListViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        // A wrongly typed registered object fails its cast.
        return new FriendRequestListViewModel((MetaApiService) viewModel.a(Reflection.a(MetaApiService.class), null, null), (FriendInteractor) viewModel.a(Reflection.a(FriendInteractor.class), null, null));
    }
}
