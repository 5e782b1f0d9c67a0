package app.di;

import app.util4.GlUtil;
import org.koin.core.module.Module;

public final class AppModuleHolderTwo {
    /**
     * Built once on class initialization, with VideoModuleInit passed to the builder.
     */
    public static final Module module = GlUtil.buildModule(false, VideoModuleInit.INSTANCE, 1);
}
