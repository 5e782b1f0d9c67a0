/*
 * Holds the Koin module that ViewModelRegistrar fills when this class initializes.
 */
package app.di;

import org.koin.dsl.ModuleDSLKt;
import org.koin.core.module.Module;

public final class ViewModelModules {
    public static final Module viewModelModule = ModuleDSLKt.module(false, app.di.ViewModelRegistrar.instance);
}
