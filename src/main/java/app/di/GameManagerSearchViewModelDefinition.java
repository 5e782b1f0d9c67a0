package app.di;

import api.MetaApiService;
import com.meta.box.ui.parental.GameManagerSearchModel;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import runtime.Reflection;
import scope.KoinScope;

public final class GameManagerSearchViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, GameManagerSearchModel> {
    public static final GameManagerSearchViewModelDefinition INSTANCE = new GameManagerSearchViewModelDefinition();

    public GameManagerSearchViewModelDefinition() {
        super(2);
    }

    /**
     * Builds GameManagerSearchModel from MetaApiService and CommonParams. CommonParams comes from
     * the network module, which must be loaded before this lookup.
     */
    @Override // functions.Function2
    public GameManagerSearchModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new GameManagerSearchModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (CommonParams) koinScope.get(Reflection.getOrCreateKotlinClass(CommonParams.class), null, null));
    }
}
