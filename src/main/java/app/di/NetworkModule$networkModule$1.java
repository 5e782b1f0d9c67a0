package app.di;

import base.Unit;
import app.data.local.SimpleDiskLruCache;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import network.ServiceFactory;
import okhttp3.OkHttpClient;
import org.koin.core.qualifier.Qualifier;
import qualifiers.Qualifiers;
import registration.Registration;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NetworkModule$networkModule$1 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final NetworkModule$networkModule$1 INSTANCE = new NetworkModule$networkModule$1();

    public NetworkModule$networkModule$1() {
        super(1);
    }

    /**
     * Registers CommonParams, ServiceFactory, OkHttpClient and SimpleDiskLruCache in the root
     * scope. Each goes through SingleRegistration with no qualifier and an empty list.
     */
    @Override // functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        CommonParamsDefinition commonParamsDefinition = CommonParamsDefinition.INSTANCE;
        Qualifier rootScopeQualifier = Qualifiers.rootScopeQualifier;
        EmptyList emptyList = EmptyList.INSTANCE;
        Registration commonParamsRegistration = SingleRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CommonParams.class), null, commonParamsDefinition, 1, emptyList), moduleBuilder);
        // An entry is queued in eagerInstances only when the builder has createdAtStart set. The
        // same check follows every registration below; a new entry needs it too.
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.eagerInstances.add(commonParamsRegistration);
        }
        ServiceFactoryDefinition serviceFactoryDefinition = ServiceFactoryDefinition.INSTANCE;
        Registration serviceFactoryRegistration = SingleRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(ServiceFactory.class), null, serviceFactoryDefinition, 1, emptyList), moduleBuilder);
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.eagerInstances.add(serviceFactoryRegistration);
        }
        HttpClientDefinition httpClientDefinition = HttpClientDefinition.INSTANCE;
        // HttpClientDefinition reads ProjectManagerSingleton when it runs. Creating this entry
        // eagerly therefore requires startup to have set that instance first.
        Registration httpClientRegistration = SingleRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, httpClientDefinition, 1, emptyList), moduleBuilder);
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.eagerInstances.add(httpClientRegistration);
        }
        ApplicationServiceDefinition applicationServiceDefinition = ApplicationServiceDefinition.INSTANCE;
        // The disk cache entry needs the Application in the root scope when it is created.
        Registration diskCacheRegistration = SingleRegistration.register(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SimpleDiskLruCache.class), null, applicationServiceDefinition, 1, emptyList), moduleBuilder);
        if (moduleBuilder.createdAtStart) {
            moduleBuilder.eagerInstances.add(diskCacheRegistration);
        }
        return Unit.INSTANCE;
    }
}
