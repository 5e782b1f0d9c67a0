/*
 * Shared singleton that fetches the DataStores instance from Koin when a lazy first needs it. It
 * throws IllegalStateException if the holder at fp.a.b is still null.
 */
package com.meta.box.ui.youthslimit;

import org.koin.core.Koin;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinMetaKvProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public static final KoinMetaKvProvider INSTANCE = new KoinMetaKvProvider();

    public KoinMetaKvProvider() {
        super(0);
    }

    @Override
    public DataStores invoke() {
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
