package app.di;

import api.MetaApiService;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Module body registering a MetaApiService binding whose factory is MetaRepositoryDefinition, also
 * bound to MetaRepository, the RecommendRepository and SearchRepository it uses, and the FeedVideoRepository it
 * reads the video feed through.
 */
public final class VideoModuleInit extends Lambda implements Function1 {
    public static final VideoModuleInit INSTANCE = new VideoModuleInit();

    public VideoModuleInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object module) {
        Module moduleBuilder = (Module) module;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        // Unqualified, so an unqualified lookup of MetaApiService (or, bound below, of
        // MetaRepository) resolves to it.
        SingleInstanceFactory register = SingleDeclarations.declare(new BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetaApiService.class), null, MetaRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE), moduleBuilder);
        // eager creation when the module is created at start
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(register);
        }
        org.koin.dsl.DefinitionBindingKt.bind(new org.koin.core.definition.KoinDefinition(moduleBuilder, register), Reflection.getOrCreateKotlinClass(com.meta.box.data.repository.MetaRepository.class));
        // the repositories MetaRepository hands the home feed and the search page's recommend list to
        SingleDeclarations.declare(new BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(com.meta.box.data.repository.RecommendRepository.class), null, RecommendRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE), moduleBuilder);
        SingleDeclarations.declare(new BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.repository.async.SearchRepository.class), null, SearchRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE), moduleBuilder);
        SingleDeclarations.declare(new BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(repository.FeedVideoRepository.class), null, FeedVideoRepositoryDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE), moduleBuilder);
        return Unit.INSTANCE;
    }
}
