/*
 * Builds an MwResourcePreDownloadInteractor from the Context, the API service and DataStores held
 * in the scope Koin passes to invoke. No lookup uses a qualifier, and the injection parameters
 * never reach the interactor. Each call builds a new interactor.
 */
package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.MwResourcePreDownloadInteractor;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SessionStoreDefinition extends Lambda implements Function2 {
    /**
     * Holds no state, so one instance serves as the definition function.
     */
    public static final SessionStoreDefinition INSTANCE = new SessionStoreDefinition();

    public SessionStoreDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Both null checks come first, so a null scope or holder fails before any lookup is
        // attempted.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Context is looked up directly here, unlike definitions that use
        // androidContext(). Lookups run in argument order, and any missing one throws.
        return new MwResourcePreDownloadInteractor((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
