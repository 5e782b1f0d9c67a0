package app.di;

/**
 * Shared helper for module bodies that register factories.
 */
public final class ModuleDefinitions {
    // Registers the definition with the module as a factory.
    public static void register(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module) {
        module.indexPrimaryType(new org.koin.core.instance.FactoryInstanceFactory<>(definition));
    }
}
