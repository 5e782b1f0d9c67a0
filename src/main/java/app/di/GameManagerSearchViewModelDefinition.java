/*
 * Creates a GameManagerSearchModel for Koin from the MetaApiService and the CommonParams
 * root-scope singleton that NetworkModule registers.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.parental.GameManagerSearchModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameManagerSearchViewModelDefinition extends Lambda<GameManagerSearchModel> implements Function2<Scope, ParametersHolder, GameManagerSearchModel> {
    public static final GameManagerSearchViewModelDefinition INSTANCE = new GameManagerSearchViewModelDefinition();

    public GameManagerSearchViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameManagerSearchModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // The null checks run before any lookup, so a bad call builds nothing.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both dependencies resolve with no qualifier and no parameters. The service resolves
        // first, because Java evaluates arguments left to right, so a missing service stops the
        // CommonParams lookup.
        return new GameManagerSearchModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (CommonParams) koinScope.get(Reflection.getOrCreateKotlinClass(CommonParams.class), null, null));
    }
}
