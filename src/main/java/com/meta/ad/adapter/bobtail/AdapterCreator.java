package com.meta.ad.adapter.bobtail;

import ads.load.AdSource;

import adapter.AdSourceFactory;
import adapter.AdapterInfo;

/**
 * 创建适配器
 */
@AdapterInfo("bobtail")
public final class AdapterCreator {
    @AdSourceFactory
    public static AdSource create() {
        // Hands out the instance held in BobtailAdapter's SingletonHolder instead of constructing
        // one.
        return ad.bobtail.BobtailAdapter.SingletonHolder.instance;
    }

}
