package app.di;

import api.MetaApiService;
import com.meta.box.ui.detail.room.GameRoomViewModel;
import lp.ParametersHolder;
import op.b_2;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Builds GameRoomViewModel from MetaApiService alone, and the caller's parameters are never read.
 */
public final class GameRoomViewModelCreator extends Lambda implements Function2 {
    public static final GameRoomViewModelCreator instance = new GameRoomViewModelCreator();

    public GameRoomViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        // If the object registered for MetaApiService has another type, the cast throws
        // ClassCastException.
        return new GameRoomViewModel((MetaApiService) viewModel.a(Reflection.a(MetaApiService.class), null, null));
    }
}
