/*
 * Creates a GameDetailShareCircleSearchViewModel for Koin from two scope lookups. They are the
 * MetaApiService and the CommonParams object, which NetworkModule registers as a root-scope
 * singleton.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.detail.sharev2.GameDetailShareCircleSearchViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameDetailShareCircleSearchViewModelDefinition extends Lambda<GameDetailShareCircleSearchViewModel> implements Function2<Scope, ParametersHolder, GameDetailShareCircleSearchViewModel> {
    public static final GameDetailShareCircleSearchViewModelDefinition INSTANCE = new GameDetailShareCircleSearchViewModelDefinition();

    public GameDetailShareCircleSearchViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameDetailShareCircleSearchViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null scope or holder fails here first.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Java evaluates arguments left to right, so a missing MetaApiService fails before
        // CommonParams is looked up. Both lookups use no qualifier and no parameters.
        return new GameDetailShareCircleSearchViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (CommonParams) koinScope.get(Reflection.getOrCreateKotlinClass(CommonParams.class), null, null));
    }
}
