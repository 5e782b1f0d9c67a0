package com.meta.ad.adapter.alletra;

import ads.load.AdSource;
import app.alletra.AlletraAdapter;

import registry.Factory;
import registry.AdapterKey;

/**
 * Registered under the key "alletra". Every call returns the same static instance field.
 */
@AdapterKey("alletra")
public final class AdapterCreator {

    @Factory
    public static AdSource create() {
        return AlletraAdapter.SingletonHolder.instance;
    }
}
