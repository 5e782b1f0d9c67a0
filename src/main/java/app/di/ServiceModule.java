/*
 * Builds the service module once at class load, with eager creation off.
 */
package app.di;

public final class ServiceModule {
    public static final org.koin.core.module.Module serviceModule = org.koin.dsl.ModuleDSLKt.module(false, ServiceModuleDefinition.instance);
}
