package app.di;

/**
 * Shared helper for module bodies that register factories.
 */
public final class ModuleHelper {
    // Registers the definition with the module as a factory.
    public static void register(gp.a definition, kp.a module) {
        module.a(new ip.a<>(definition));
    }
}
