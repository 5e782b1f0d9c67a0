/*
 * Builds a FriendListViewModel by null-checking the scope and parameter holder, then resolving the
 * API service, FriendInteractor and AccountInteractor by class in the constructor's argument
 * order.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.FriendInteractor;
import com.meta.box.ui.im.friendlist.FriendListViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FriendListViewModelCreator extends Lambda implements Function2 {
    public static final FriendListViewModelCreator instance = new FriendListViewModelCreator();

    public FriendListViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // FriendInteractor and AccountInteractor are root-scope singletons from
        // DataModuleDefinition, so this view model shares its FriendInteractor with the one
        // FriendRequestListViewModelCreator builds.
        return new FriendListViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (FriendInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null), (AccountInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
