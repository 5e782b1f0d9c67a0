/*
 * Supplies the DataStores instance from Koin's global root scope as a no-argument function,
 * backing MpgAdCommReceiver's lazy metaKV.
 */
package com.meta.box.function.ad.receiver;

import org.koin.core.Koin;

import app.kv.DataStores;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvProvider extends Lambda<DataStores> implements kotlin.jvm.functions.Function0<DataStores> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override
    public final DataStores invoke() {
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            // Calling it before Koin starts throws IllegalStateException, so the first getMetaKV
            // call must come after startup.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
