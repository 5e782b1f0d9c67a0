/*
 * Registers the toutiao ad source: its annotated factory returns the instance kept in the Pangle
 * provider's holder class.
 */
package com.meta.ad.adapter.toutiao;

import ads.load.AdSource;

import adapter.AdSourceFactory;
import adapter.AdapterInfo;

import ralvevik.PangleSdkProvider;

@AdapterInfo("toutiao")
public final class AdapterCreator {

    @AdSourceFactory
    public static AdSource create() {
        return PangleSdkProvider.InstanceHolder.instance;
    }
}
