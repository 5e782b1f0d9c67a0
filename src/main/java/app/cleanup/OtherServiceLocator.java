/*
 * Holds two Koin services, each resolved lazily on first access: a DataStores instance read
 * through getService, and the holder built by OtherGetter, read through the otherService field
 * directly.
 */
package app.cleanup;

import app.kv.DataStores;
import app.util2.PackageUtils;

import kotlin.Lazy;
import kotlin.Lazy;

public final class OtherServiceLocator {
    public static final OtherServiceLocator INSTANCE = null;
    public static final Lazy service = kotlin.LazyKt.lazy(OtherServiceLocator$Getter.INSTANCE);
    public static final Lazy otherService = kotlin.LazyKt.lazy(OtherServiceLocator$OtherGetter.INSTANCE);

    public static final DataStores getService() {
        return (DataStores) service.getValue();
    }
}
