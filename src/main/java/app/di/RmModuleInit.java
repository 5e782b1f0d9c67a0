package app.di;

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
 * Module body that registers the QQ pay IOpenApi. It is invoked with the module being built as its
 * argument.
 */
public final class RmModuleInit extends Lambda implements Function1 {
    public static final RmModuleInit INSTANCE = new RmModuleInit();

    public RmModuleInit() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object module) {
        Module moduleBuilder = (Module) module;
        Intrinsics.checkNotNullParameter(moduleBuilder, "$this$module");
        // No qualifier and no secondary types, so only an unqualified lookup of exactly
        // IOpenApi finds this definition.
        SingleInstanceFactory register = SingleDeclarations.declare(new BeanDefinition(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(com.tencent.mobileqq.openpay.api.IOpenApi.class), null, QqPayDefinition.instance, org.koin.core.definition.Kind.Singleton, EmptyList.INSTANCE), moduleBuilder);
        // eager creation when the module is created at start
        if (moduleBuilder.get_createdAtStart()) {
            moduleBuilder.prepareForCreationAtStart(register);
        }
        return Unit.INSTANCE;
    }
}
