package app.di;

import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsViewModel;
import functions.Function2;
import app.interactor.FriendInteractor;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;
import scope.KoinScope;

public final class GameDetailShareFriendsViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, GameDetailShareFriendsViewModel> {
    public static final GameDetailShareFriendsViewModelDefinition INSTANCE = new GameDetailShareFriendsViewModelDefinition();

    public GameDetailShareFriendsViewModelDefinition() {
        super(2);
    }

    /**
     * Each call returns a new GameDetailShareFriendsViewModel. Its only dependency is
     * FriendInteractor, looked up by class alone in the calling scope.
     */
    @Override // functions.Function2
    public GameDetailShareFriendsViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new GameDetailShareFriendsViewModel((FriendInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null));
    }
}
