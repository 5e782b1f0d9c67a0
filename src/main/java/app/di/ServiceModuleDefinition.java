package app.di;

import api2.MetaApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Declares only MetaApi as a singleton, using the same qualifier and kind as every declaration in
 * DataModuleDefinition.
 */
public final class ServiceModuleDefinition extends Lambda implements Function1 {
    public static final ServiceModuleDefinition instance = new ServiceModuleDefinition();

    public ServiceModuleDefinition() {
        super(1);
    }

    /**
     * The receiver must be a Module, or the cast fails. Returns Unit.INSTANCE as the function type
     * requires.
     */
    @Override
    public final Object invoke(Object receive) {
        org.koin.core.module.Module receiver = (org.koin.core.module.Module) receive;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        org.koin.core.instance.SingleInstanceFactory metaApiBean = SingleDeclarations.declare(new org.koin.core.definition.BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MetaApi.class), null, MetaApiDefinition.INSTANCE, org.koin.core.definition.Kind.Singleton, kotlin.collections.EmptyList.INSTANCE), receiver);
        // Queued for eager creation when the module is created at start
        if (receiver.get_createdAtStart()) {
            receiver.prepareForCreationAtStart(metaApiBean);
        }
        return Unit.INSTANCE;
    }
}
