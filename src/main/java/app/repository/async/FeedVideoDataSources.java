/*
 * Bundles the network API, the key-value DataStores and the disk cache. LikeVideoCoroutine reads
 * dataSource from here to reach the like store and the account uuid.
 */
package app.repository.async;

import api2.MetaApi;
import app.kv.DataStores;
import app.data.local.SimpleDiskLruCache;

public final class FeedVideoDataSources {

    public final MetaApi store;
    public final DataStores dataSource;
    public final SimpleDiskLruCache service;

    public FeedVideoDataSources(MetaApi store, DataStores dataSource, SimpleDiskLruCache service) {
        this.store = store;
        this.dataSource = dataSource;
        this.service = service;
    }

}
