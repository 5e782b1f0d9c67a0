package app.di;

/**
 * Built once when the class loads, from ServiceModuleDefinition.instance.
 */
public final class ServiceModule {
    public static final org.koin.core.module.Module serviceModule = k9.a.n(false, ServiceModuleDefinition.instance, 1);
}
