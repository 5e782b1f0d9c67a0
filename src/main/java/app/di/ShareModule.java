/*
 * Holds the share Koin module, built at class load with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class ShareModule {
    public static final Module shareModule = ModuleDSLKt.module(false, ShareModule$shareModule$1.INSTANCE);
}
