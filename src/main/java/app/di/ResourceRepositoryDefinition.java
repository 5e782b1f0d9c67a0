package app.di;

import android.app.Application;

import androidx.camera.camera2.internal.b0_2;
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

    /**
     * Looks up the Application, MetaApiService and DataStores in that order, then builds the
     * WeChatHolder. If any lookup throws, nothing is constructed.
     */
    @Override // functions.Function2
    public WeChatHolder invoke(Scope koinScope, ParametersHolder parametersHolder) {
        Application application = b0_2.a(koinScope, "$this$single", parametersHolder, "it", koinScope);
        MetaApiService metaApiService = (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null);
        DataStores dataStores = (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        return new WeChatHolder(application, metaApiService, dataStores);
    }
}
