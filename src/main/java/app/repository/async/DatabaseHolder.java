/*
 * Holds a single MetaApi reference that never changes after construction.
 */
package app.repository.async;

import api2.MetaApi;

public final class DatabaseHolder {

    public final MetaApi store;

    public DatabaseHolder(MetaApi store) {
        this.store = store;
    }

}
