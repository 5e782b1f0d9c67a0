/*
 * Produces a GameDownloadViewModelDelegate wrapping the API service, fetched without a qualifier
 * from the scope Koin supplies. Nothing from the ParametersHolder is used.
 */
package app.di;

import api.MetaApiService;
import home.GameDownloadViewModelDelegate;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReminderFactoryDefinition extends Lambda implements Function2 {
    /**
     * Shared instance of the function; it holds no state.
     */
    public static final ReminderFactoryDefinition INSTANCE = new ReminderFactoryDefinition();

    public ReminderFactoryDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$factory");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Every call creates a fresh delegate. If no API service is registered, Scope.get throws
        // and none is made.
        return new GameDownloadViewModelDelegate((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
