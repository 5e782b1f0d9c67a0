/*
 * Holds a Koin module built by RmModuleInit; false means no eager creation.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class AppModuleHolder {
    public static final Module module = ModuleDSLKt.module(false, RmModuleInit.INSTANCE);
}
