/*
 * Keeps one MetaApi reference, fixed at construction, for later use.
 */
package app.repository.async;

import api2.MetaApi;

public final class ConfigRepository2Holder {

    public final MetaApi store;

    public ConfigRepository2Holder(MetaApi store) {
        this.store = store;
    }

}
