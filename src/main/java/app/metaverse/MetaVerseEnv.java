package app.metaverse;

import android.app.Application;

import app.util2.PackageUtils;

import java.io.File;

import kotlin.Lazy;

/**
 * Holds lazily created environment values. Each provider runs on the first getValue, not at class
 * load.
 */
public final class MetaVerseEnv {
    public static final MetaVerseEnv INSTANCE = new MetaVerseEnv();
    public static final Lazy<Application> contextLazy;
    public static final Lazy<Object> sdkLazy;
    public static final Lazy<File> configFileLazy;

    static {
        contextLazy = PackageUtils.createLazy(AppProvider.INSTANCE);
        sdkLazy = PackageUtils.createLazy(SdkInfoProvider.INSTANCE);
        configFileLazy = PackageUtils.createLazy(ConfigFileProvider.INSTANCE);
    }

    /**
     * Static accessor that lets other classes reach the private context getter.
     */
    public static final Application contextOf(MetaVerseEnv metaVerseEnv) {
        return metaVerseEnv.getContext();
    }

    private Application getContext() {
        return (Application) contextLazy.getValue();
    }
}
