/*
 * Creates a GameManagerModel for Koin and injects the MetaApiService and the AppDatabase resolved
 * from the calling scope.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.data.local.AppDatabase;
import com.meta.box.ui.parental.GameManagerModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class GameManagerModelDefinition extends Lambda<GameManagerModel> implements Function2<Scope, ParametersHolder, GameManagerModel> {
    public static final GameManagerModelDefinition INSTANCE = new GameManagerModelDefinition();

    public GameManagerModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public GameManagerModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null scope or holder throws here, before any dependency is looked up.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookups run in argument order, service first, each with no qualifier and no
        // parameters. Koin throws if either class has no reachable definition.
        return new GameManagerModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AppDatabase) koinScope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
