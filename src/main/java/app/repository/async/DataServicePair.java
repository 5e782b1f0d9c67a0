/*
 * Pairs a MetaApi with a SimpleDiskLruCache so callers receive both as one object, each set once
 * at construction.
 */
package app.repository.async;

import api2.MetaApi;
import app.data.local.SimpleDiskLruCache;

public final class DataServicePair {

    public final MetaApi store;
    public final SimpleDiskLruCache service;

    public DataServicePair(MetaApi store, SimpleDiskLruCache service) {
        this.store = store;
        this.service = service;
    }

}
