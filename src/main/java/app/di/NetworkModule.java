/*
 * Holds the network Koin module, built at class load with createdAtStart false.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class NetworkModule {
    public static final Module networkModule = ModuleDSLKt.module(false, NetworkModule$networkModule$1.INSTANCE);
}
