/*
 * Wraps one MetaApi reference, assigned once in the constructor.
 */
package app.repository.async;

import api2.MetaApi;

public final class PreferenceHolder {

    public final MetaApi store;

    public PreferenceHolder(MetaApi store) {
        this.store = store;
    }

}
