/*
 * Holds a DataStores instance resolved from Koin on the first getService call and reused on every
 * later call.
 */
package app.cleanup;

import app.kv.DataStores;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Lazy;

/**
 * 底层服务定位器
 */
public final class CoreServiceLocator {
    public static final CoreServiceLocator INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(CoreServiceLocator$Getter.INSTANCE);

    public static final DataStores getService() {
        return (DataStores) service.getValue();
    }
}
