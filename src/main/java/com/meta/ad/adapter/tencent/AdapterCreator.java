package com.meta.ad.adapter.tencent;

import ads.load.AdSource;

import ads.gdt.GdtAdapter;
import registry.Adapter;
import registry.Factory;

/**
 * Registered under the key "tencent", not under the adapter class name.
 */
@Adapter("tencent")
public final class AdapterCreator {

    /**
     * Every call returns the same holder instance, so the adapter is shared by all callers.
     */
    @Factory
    public static AdSource create() {
        return GdtAdapter.Holder.INSTANCE;
    }
}
