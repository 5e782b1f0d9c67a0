/*
 * Builds an H5PageConfigManager from the Application, the API service and DataStores, each
 * resolved without a qualifier from the scope Koin passes in. Each call produces a new manager.
 * The injection parameters are checked for null but never read.
 */
package app.di;

import android.app.Application;
import api.MetaApiService;
import app.kv.DataStores;
import app.interactor.H5PageConfigManager;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DownloadManagerDefinition extends Lambda implements Function2 {
    public static final DownloadManagerDefinition INSTANCE = new DownloadManagerDefinition();

    public DownloadManagerDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookups run in this order: Application, then the API service, then DataStores. The first
        // one Koin cannot resolve throws, and the manager is not built.
        return new H5PageConfigManager((Application) koinScope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
