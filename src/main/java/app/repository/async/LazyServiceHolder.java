/*
 * Holds MetaApi and DataStores, plus a Lazy DeviceInfo2 built from LazyServiceFactory.
 */
package app.repository.async;

import api2.MetaApi;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import app.util2.PackageUtils;
import kotlin.Lazy;

public final class LazyServiceHolder {

    public final Lazy<DeviceInfo2> lazyService;

    public final MetaApi store;
    public final DataStores dataSource;

    public LazyServiceHolder(MetaApi store, DataStores dataSource) {
        this.store = store;
        this.dataSource = dataSource;
        // The factory itself is handed over rather than a resolved service, so the Koin lookup
        // runs wherever the Lazy computes its value.
        this.lazyService = PackageUtils.createLazy(LazyServiceFactory.INSTANCE);
    }

}
