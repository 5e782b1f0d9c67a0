/*
 * Creates a GameDetailShareFriendsViewModel for Koin with one dependency, a FriendInteractor taken
 * from the calling scope.
 */
package app.di;

import com.meta.box.ui.detail.sharev2.GameDetailShareFriendsViewModel;
import kotlin.jvm.functions.Function2;
import app.interactor.FriendInteractor;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameDetailShareFriendsViewModelDefinition extends Lambda<GameDetailShareFriendsViewModel> implements Function2<Scope, ParametersHolder, GameDetailShareFriendsViewModel> {
    public static final GameDetailShareFriendsViewModelDefinition INSTANCE = new GameDetailShareFriendsViewModelDefinition();

    public GameDetailShareFriendsViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameDetailShareFriendsViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null scope or holder is rejected before the lookup, and this definition reads nothing
        // from the holder.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The interactor comes from its own Koin definition, so its lifetime is set there and not
        // by this view model.
        return new GameDetailShareFriendsViewModel((FriendInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null));
    }
}
