package app.di;

import dsl.ModuleBuilder;
import app.util4.GlUtil;

public final class ShareModule {
    /**
     * The module is built once, when this class is first initialised.
     */
    public static final ModuleBuilder shareModule = GlUtil.buildModule(false, ShareModule$shareModule$1.INSTANCE, 1);
}
