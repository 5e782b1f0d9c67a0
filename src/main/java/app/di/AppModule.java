package app.di;

import app.util4.GlUtil;
import org.koin.core.module.Module;

public final class AppModule {
    /**
     * Built once when AppModule loads; AppModuleConfig supplies every registration in it.
     */
    public static final Module appModule = GlUtil.buildModule(false, AppModuleConfig.INSTANCE, 1);
}
