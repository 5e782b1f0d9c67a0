/*
 * Defines the contents of the network module: four root-scope singleton definitions, each pairing
 * a class key with a stateless definition object that builds the instance. The module function
 * runs this lambda while the module is created, but each definition runs only when its type is
 * first asked for. Because of that, the order of declarations does not fix the order of creation.
 * HttpClientDefinition, for example, runs only when an OkHttpClient is first resolved.
 */
package app.di;

import kotlin.Unit;
import app.data.local.SimpleDiskLruCache;
import kotlin.collections.EmptyList;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NetworkModule$networkModule$1 extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final NetworkModule$networkModule$1 INSTANCE = new NetworkModule$networkModule$1();

    public NetworkModule$networkModule$1() {
        super(1);
    }

    /**
     * Registers CommonParams, Retrofit, OkHttpClient and SimpleDiskLruCache in the root
     * scope. Each goes through SingleRegistration with no qualifier and an empty list.
     */
    @Override // functions.Function1
    public Unit invoke(Module moduleBuilder) {
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        CommonParamsDefinition commonParamsDefinition = CommonParamsDefinition.INSTANCE;
        // All four definitions share the root scope qualifier, so the singletons live in the root
        // scope and can be reached from any scope.
        Qualifier rootScopeQualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
        // The empty list is the secondary-type list, so each definition is found only by its
        // primary class.
        EmptyList emptyList = EmptyList.INSTANCE;
        SingleInstanceFactory commonParamsRegistration = SingleDeclarations.declare(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(CommonParams.class), null, commonParamsDefinition, org.koin.core.definition.Kind.Singleton, emptyList), moduleBuilder);
        // Eager creation is queued only for a module built with createdAtStart true. NetworkModule
        // passes false, so this branch is skipped and each singleton is created on first lookup.
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(commonParamsRegistration);
        }
        RetrofitDefinition serviceFactoryDefinition = RetrofitDefinition.INSTANCE;
        // Retrofit is keyed by its own class with a null qualifier, so this module provides one
        // unnamed Retrofit.
        SingleInstanceFactory serviceFactoryRegistration = SingleDeclarations.declare(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, serviceFactoryDefinition, org.koin.core.definition.Kind.Singleton, emptyList), moduleBuilder);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(serviceFactoryRegistration);
        }
        HttpClientDefinition httpClientDefinition = HttpClientDefinition.INSTANCE;
        SingleInstanceFactory httpClientRegistration = SingleDeclarations.declare(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, httpClientDefinition, org.koin.core.definition.Kind.Singleton, emptyList), moduleBuilder);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(httpClientRegistration);
        }
        ApplicationServiceDefinition applicationServiceDefinition = ApplicationServiceDefinition.INSTANCE;
        SingleInstanceFactory diskCacheRegistration = SingleDeclarations.declare(new BeanDefinition<>(rootScopeQualifier, Reflection.getOrCreateKotlinClass(SimpleDiskLruCache.class), null, applicationServiceDefinition, org.koin.core.definition.Kind.Singleton, emptyList), moduleBuilder);
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(diskCacheRegistration);
        }
        return Unit.INSTANCE;
    }
}
