package app.di;

import api.MetaApiService;
import com.meta.box.ui.gameassistant.main.GameAssistantFloatingBallViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;
import scope.KoinScope;

public final class GameAssistantFloatingBallViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, GameAssistantFloatingBallViewModel> {
    public static final GameAssistantFloatingBallViewModelDefinition INSTANCE = new GameAssistantFloatingBallViewModelDefinition();

    public GameAssistantFloatingBallViewModelDefinition() {
        super(2);
    }

    /**
     * Each call returns a new GameAssistantFloatingBallViewModel. Its only dependency is
     * MetaApiService, looked up by class in the calling scope. Parameters are ignored.
     */
    @Override // functions.Function2
    public GameAssistantFloatingBallViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new GameAssistantFloatingBallViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
