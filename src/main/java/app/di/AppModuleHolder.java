package app.di;

import app.util4.GlUtil;
import org.koin.core.module.Module;

public final class AppModuleHolder {
    /**
     * Built once, when this class is first initialized, then shared.
     */
    public static final Module module = GlUtil.buildModule(false, RmModuleInit.INSTANCE, 1);
}
