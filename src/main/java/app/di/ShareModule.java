package app.di;

import org.koin.core.module.Module;
import app.util4.GlUtil;

public final class ShareModule {
    /**
     * The module is built once, when this class is first initialised.
     */
    public static final Module shareModule = GlUtil.buildModule(false, ShareModule$shareModule$1.INSTANCE, 1);
}
