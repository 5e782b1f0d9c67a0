/*
 * Holds a DataStores instance from Koin, resolved on the first getValue of service and reused
 * afterwards.
 */
package app.cleanup;

import app.util2.PackageUtils;

import kotlin.Lazy;

/**
 * 第四阶服务定位器
 */
public final class QuaternaryServiceLocator {
    public static final QuaternaryServiceLocator INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(QuaternaryServiceLocator$Getter.INSTANCE);
}
