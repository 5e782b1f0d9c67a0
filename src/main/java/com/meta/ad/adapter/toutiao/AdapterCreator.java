package com.meta.ad.adapter.toutiao;

import ads.load.AdSource;

import registry.Adapter;
import registry.Factory;

import ralvevik.PangleSdkProvider;

@Adapter("toutiao")
public final class AdapterCreator {

    /**
     * Every call returns the same holder instance; callers must not expect a fresh adapter.
     */
    @Factory
    public static AdSource create() {
        return PangleSdkProvider.Holder.INSTANCE;
    }
}
