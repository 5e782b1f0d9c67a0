/*
 * Builds a FriendRequestListViewModel from the API service and FriendInteractor found in the
 * scope. Both arguments must be non-null, and the parameter holder is otherwise unused.
 */
package app.di;

import api.MetaApiService;
import app.interactor.FriendInteractor;
import com.meta.box.ui.im.friendrequest.FriendRequestListViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FriendRequestListViewModelCreator extends Lambda implements Function2 {
    public static final FriendRequestListViewModelCreator instance = new FriendRequestListViewModelCreator();

    public FriendRequestListViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The API service goes first and FriendInteractor second, matching
        // FriendListViewModelCreator minus its AccountInteractor. The lookups run before the
        // constructor, so if either fails the view model is never built.
        return new FriendRequestListViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (FriendInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null));
    }
}
