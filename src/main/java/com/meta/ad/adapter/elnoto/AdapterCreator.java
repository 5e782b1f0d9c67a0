package com.meta.ad.adapter.elnoto;

import ads.load.AdSource;
import elnoto.adapter.ElnoToAdapter;

import adapter.AdSourceFactory;
import adapter.AdapterInfo;

/**
 * Registered under the key "ElnoTo". It returns the holder's static instance rather than a new
 * object.
 */
@AdapterInfo("ElnoTo")
public final class AdapterCreator {

    @AdSourceFactory
    public static AdSource create() {
        return ElnoToAdapter.ElnoToAdapterHolder.instance;
    }
}
