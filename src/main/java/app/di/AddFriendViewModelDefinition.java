package app.di;

import api.MetaApiService;
import com.meta.box.ui.im.friendadd.AddFriendViewModel;
import functions.Function2;
import app.kv.DataStores;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;
import scope.KoinScope;

public final class AddFriendViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, AddFriendViewModel> {
    public static final AddFriendViewModelDefinition INSTANCE = new AddFriendViewModelDefinition();

    public AddFriendViewModelDefinition() {
        super(2);
    }

    /**
     * Builds a new AddFriendViewModel on each call. MetaApiService and DataStores are looked up by
     * class alone in the calling scope. Caller parameters are not read.
     */
    @Override // functions.Function2
    public AddFriendViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new AddFriendViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
