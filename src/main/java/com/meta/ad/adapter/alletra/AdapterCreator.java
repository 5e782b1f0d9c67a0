package com.meta.ad.adapter.alletra;

import ads.load.AdSource;
import app.alletra.AlletraAdapter;

import adapter.AdSourceFactory;
import adapter.AdapterInfo;

/**
 * Registered under the key "alletra". Every call returns the same static instance field.
 */
@AdapterInfo("alletra")
public final class AdapterCreator {

    @AdSourceFactory
    public static AdSource create() {
        return AlletraAdapter.SingletonHolder.instance;
    }
}
