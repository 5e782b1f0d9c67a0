/*
 * Fills a Koin module with three factory registrations in the root scope. PlayedGameSource is
 * built by ReminderFactoryDefinition. GameWelfareDataSource and GameWelfareViewModelDelegate are
 * both built by PermissionHelperDefinition. Each registration goes through
 * ModuleDefinitions.register with the module being configured.
 */
package app.di;

import home.PlayedGameSource;
import app.welfare.GameWelfareDataSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;

public final class AppModuleConfig extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final AppModuleConfig INSTANCE = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    @Override
    public Unit invoke(Module module) {
        Module $this$module = module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Kind.Factory makes Koin run the definition again on every lookup. The null is the
        // qualifier, and the empty list means no extra bound types, so only the given class
        // resolves to this definition.
        ModuleDefinitions.register(new org.koin.core.definition.BeanDefinition<>(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlayedGameSource.class), null, ReminderFactoryDefinition.INSTANCE, org.koin.core.definition.Kind.Factory, kotlin.collections.EmptyList.INSTANCE), $this$module);
        ModuleDefinitions.register(new org.koin.core.definition.BeanDefinition<>(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GameWelfareDataSource.class), null, PermissionHelperDefinition.INSTANCE, org.koin.core.definition.Kind.Factory, kotlin.collections.EmptyList.INSTANCE), $this$module);
        // the card game detail asks for the delegate by its own class
        ModuleDefinitions.register(new org.koin.core.definition.BeanDefinition<>(org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.welfare.GameWelfareViewModelDelegate.class), null, PermissionHelperDefinition.INSTANCE, org.koin.core.definition.Kind.Factory, kotlin.collections.EmptyList.INSTANCE), $this$module);
        // Unit is returned because Function1<Module, Unit> must yield a value; the registrations
        // above are the only effect.
        return Unit.INSTANCE;
    }
}
