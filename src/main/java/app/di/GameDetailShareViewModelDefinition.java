/*
 * Creates a GameDetailShareViewModel for Koin from a MetaApiService and the LoginCallbackHolder.
 * ShareModule registers that holder as a root-scope singleton built by ShareServiceDefinition.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.detail.share.GameDetailShareViewModel;
import kotlin.jvm.functions.Function2;
import oauth.LoginCallbackHolder;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameDetailShareViewModelDefinition extends Lambda<GameDetailShareViewModel> implements Function2<Scope, ParametersHolder, GameDetailShareViewModel> {
    public static final GameDetailShareViewModelDefinition INSTANCE = new GameDetailShareViewModelDefinition();

    public GameDetailShareViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameDetailShareViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null scope or holder fails here, before either lookup.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments resolve left to right with no qualifier, so a missing MetaApiService fails
        // before the LoginCallbackHolder lookup. The holder comes from its singleton definition,
        // so each view model gets the same object.
        return new GameDetailShareViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (LoginCallbackHolder) koinScope.get(Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, null));
    }
}
