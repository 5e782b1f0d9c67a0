/*
 * Registers the tencent ad source: its annotated factory returns the instance kept in the GDT
 * adapter's holder class.
 */
package com.meta.ad.adapter.tencent;

import ads.load.AdSource;

import ads.gdt.GdtAdapter;
import adapter.AdSourceFactory;
import adapter.AdapterInfo;

@AdapterInfo("tencent")
public final class AdapterCreator {

    @AdSourceFactory
    public static AdSource create() {
        return GdtAdapter.SingletonHolder.INSTANCE;
    }
}
