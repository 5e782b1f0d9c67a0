package app.di;

/**
 * Built once when the class loads, from ServiceModuleDefinition.instance.
 */
public final class ServiceModule {
    public static final kp.a serviceModule = k9.a.n(false, ServiceModuleDefinition.instance, 1);
}
