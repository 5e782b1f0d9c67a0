package com.meta.ad.adapter.kuaishou;

import ads.load.AdSource;
import kuaishou.adapter.KuaishouAdapter;

import registry.Factory;
import registry.AdapterKey;

/**
 * Registered under the key "kuaishou". It returns the holder's static instance on each call.
 */
@AdapterKey("kuaishou")
public class AdapterCreator {

    @Factory
    public static AdSource create() {
        return KuaishouAdapter.SingletonHolder.instance;

    }

}
