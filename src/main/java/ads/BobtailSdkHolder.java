package ads;

import java.lang.reflect.Method;

import kotlin.Lazy;

import app.util2.PackageUtils;

public final class BobtailSdkHolder {
    public static final BobtailSdkHolder INSTANCE = null;
    public static final Lazy sdkClassLazy;
    public static ClickCallback sdkInstance;
    public static Method reflectMethod = null;

    public static boolean initialized = false;
    public static Method reflectMethodAlt = null;

    static {
        Lazy createLazy;
        // The SDK class is resolved on the first getBobtailClass call, not when this holder is
        // loaded.
        createLazy = PackageUtils.createLazy(BobtailClassSupplier.INSTANCE);
        sdkClassLazy = createLazy;
    }

    public static final Class<?> getBobtailClass() {
        return (Class) sdkClassLazy.getValue();
    }
}
