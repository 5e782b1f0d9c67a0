/*
 * Builds a WeChatHolder from the Android Application, the MetaApiService and the DataStores, each
 * taken from the Koin context before the constructor runs.
 */
package app.di;

import android.app.Application;

import api.MetaApiService;
import kotlin.jvm.functions.Function2;
import app.interactor.WeChatHolder;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ResourceRepositoryDefinition extends Lambda<WeChatHolder> implements Function2<Scope, ParametersHolder, WeChatHolder> {
    public static final ResourceRepositoryDefinition INSTANCE = new ResourceRepositoryDefinition();

    public ResourceRepositoryDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public WeChatHolder invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // Koin throws here if no Android Application was registered, before either service lookup
        // happens.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication(koinScope);
        MetaApiService metaApiService = (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null);
        DataStores dataStores = (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        // The order matters only for failures: the lookups run Application, then service, then
        // stores, and the first missing one stops the rest.
        return new WeChatHolder(application, metaApiService, dataStores);
    }
}
