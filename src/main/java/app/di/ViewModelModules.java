package app.di;

import app.util4.GlUtil;
import org.koin.core.module.Module;

public final class ViewModelModules {
    /**
     * Built once when this class loads, from the single ViewModelRegistrar instance.
     */
    public static final Module viewModelModule = GlUtil.buildModule(false, app.di.ViewModelRegistrar.instance, 1);
}
