package app.di;

import org.koin.core.module.Module;
import app.util4.GlUtil;

public final class NetworkModule {
    /**
     * The module is built once, when this class is first initialised.
     */
    public static final Module networkModule = GlUtil.buildModule(false, NetworkModule$networkModule$1.INSTANCE, 1);
}
