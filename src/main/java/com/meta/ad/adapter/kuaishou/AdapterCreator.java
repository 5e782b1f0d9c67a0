/*
 * Registers the factory under the key "kuaishou"; each call returns the same static
 * KuaishouAdapter instance.
 */
package com.meta.ad.adapter.kuaishou;

import ads.load.AdSource;
import kuaishou.adapter.KuaishouAdapter;

import adapter.AdSourceFactory;
import adapter.AdapterInfo;

@AdapterInfo("kuaishou")
public class AdapterCreator {

    @AdSourceFactory
    public static AdSource create() {
        return KuaishouAdapter.SingletonHolder.INSTANCE;

    }

}
