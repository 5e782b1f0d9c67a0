package com.meta.ad.adapter.elnoto;

import ads.load.AdSource;
import elnoto.adapter.ElnoToAdapter;

import registry.Factory;
import registry.AdapterKey;

/**
 * Registered under the key "ElnoTo". It returns the holder's static instance rather than a new
 * object.
 */
@AdapterKey("ElnoTo")
public final class AdapterCreator {

    @Factory
    public static AdSource create() {
        return ElnoToAdapter.ElnoToAdapterHolder.instance;
    }
}
