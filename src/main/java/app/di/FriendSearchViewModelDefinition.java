package app.di;

import api.MetaApiService;
import com.meta.box.ui.im.friendsearch.FriendSearchViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;
import scope.KoinScope;

public final class FriendSearchViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, FriendSearchViewModel> {
    public static final FriendSearchViewModelDefinition INSTANCE = new FriendSearchViewModelDefinition();

    public FriendSearchViewModelDefinition() {
        super(2);
    }

    /**
     * Each call returns a new FriendSearchViewModel. Its only dependency is MetaApiService from
     * the calling scope, and caller parameters are not read.
     */
    @Override // functions.Function2
    public FriendSearchViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new FriendSearchViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
