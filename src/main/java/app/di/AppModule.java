/*
 * Holds one Koin module, built at class load from AppModuleConfig, with createdAtStart off.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModule {
    public static final Module appModule = ModuleDSLKt.module(false, AppModuleConfig.INSTANCE);
}
