package com.meta.ad.adapter.bobtail;

import ads.load.AdSource;

import annotation.AdapterProvider;
import annotation.Factory;

/**
 * 创建适配器
 */
@AdapterProvider("bobtail")
public final class AdapterCreator {
    @Factory
    public static AdSource create() {
        // Hands out the instance held in BobtailAdapter's InstanceHolder instead of constructing
        // one.
        return ad.bobtail.BobtailAdapter.InstanceHolder.instance;
    }

}
