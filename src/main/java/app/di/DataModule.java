/*
 * Builds the data module once at class load, with eager creation off.
 */
package app.di;

public final class DataModule {
    public static final org.koin.core.module.Module dataModule = org.koin.dsl.ModuleDSLKt.module(false, DataModuleDefinition.instance);
}
