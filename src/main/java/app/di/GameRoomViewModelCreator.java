/*
 * Builds a GameRoomViewModel around the API service resolved by class from the given scope. A null
 * scope or parameter holder is rejected first, and the holder is read no further.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.detail.room.GameRoomViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameRoomViewModelCreator extends Lambda implements Function2 {
    public static final GameRoomViewModelCreator instance = new GameRoomViewModelCreator();

    public GameRoomViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns a new view model on every call; the API service comes from whatever module
        // defines it for this scope.
        return new GameRoomViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
