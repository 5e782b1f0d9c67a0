/*
 * Pairs a MetaApi with a DataStores instance, both fixed at construction.
 */
package app.repository.async;

import api2.MetaApi;
import app.kv.DataStores;

public final class StoreDataSourcePair {

    public final MetaApi store;
    public final DataStores dataSource;

    public StoreDataSourcePair(MetaApi store, DataStores dataSource) {
        this.store = store;
        this.dataSource = dataSource;
    }

}
