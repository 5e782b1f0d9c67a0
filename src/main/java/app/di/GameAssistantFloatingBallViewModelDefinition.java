/*
 * Creates a GameAssistantFloatingBallViewModel for Koin and injects the MetaApiService the calling
 * scope resolves. The parameter holder is only null-checked.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameAssistantFloatingBallViewModelDefinition extends Lambda<GameAssistantFloatingBallViewModel> implements Function2<Scope, ParametersHolder, GameAssistantFloatingBallViewModel> {
    public static final GameAssistantFloatingBallViewModelDefinition INSTANCE = new GameAssistantFloatingBallViewModelDefinition();

    public GameAssistantFloatingBallViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameAssistantFloatingBallViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // These checks reject a null scope or holder before any dependency lookup runs, so a
        // failed call constructs nothing.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The service lookup carries no qualifier, so it matches the unqualified MetaApiService
        // definition.
        return new GameAssistantFloatingBallViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
