package ads;

import java.lang.reflect.Method;

import kotlin.Lazy;

import app.util2.PackageUtils;

public final class BobtailSdkHolder {
    public static final BobtailSdkHolder INSTANCE = null;
    public static final Lazy sdkClassLazy;
    public static ClickCallback internalClickListener;
    public static Method registerClickListenerMethod = null;

    public static boolean initialized = false;
    public static Method setInternalInstallMethod = null;

    static {
        Lazy createLazy;
        // The SDK class is resolved on the first getSdkClass call, not when this holder is
        // loaded.
        createLazy = PackageUtils.createLazy(BobtailClassSupplier.INSTANCE);
        sdkClassLazy = createLazy;
    }

    public static final Class<?> getSdkClass() {
        return (Class) sdkClassLazy.getValue();
    }
}
