/*
 * Holds a Koin module built by VideoModuleInit; false means no eager creation.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModuleHolderTwo {
    public static final Module module = ModuleDSLKt.module(false, VideoModuleInit.INSTANCE);
}
