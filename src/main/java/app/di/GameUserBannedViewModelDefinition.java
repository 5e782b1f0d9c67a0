/*
 * Koin viewModel factory that builds a GameUserBannedViewModel from the unqualified MetaApiService
 * registered in the scope.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.game.GameUserBannedViewModel;

public final class GameUserBannedViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final GameUserBannedViewModelDefinition INSTANCE = new GameUserBannedViewModelDefinition();

    public GameUserBannedViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
        // Both arguments are null-checked before any lookup, so a null scope or parameter holder
        // fails with a NullPointerException naming that argument; the holder is not read
        // afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return new GameUserBannedViewModel((MetaApiService) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
