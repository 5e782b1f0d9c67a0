package app.di;

/**
 * Shared helper for module bodies that register singletons.
 */
public final class SingleDeclarations {
    // Registers the definition with the module as a singleton and returns its factory, so that the
    // caller can queue it for creation at start.
    public static org.koin.core.instance.SingleInstanceFactory declare(org.koin.core.definition.BeanDefinition definition, org.koin.core.module.Module module) {
        org.koin.core.instance.SingleInstanceFactory factory = new org.koin.core.instance.SingleInstanceFactory<>(definition);
        module.indexPrimaryType(factory);
        return factory;
    }
}
