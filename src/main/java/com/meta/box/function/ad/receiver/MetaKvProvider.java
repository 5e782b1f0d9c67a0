package com.meta.box.function.ad.receiver;

import org.koin.core.Koin;

import app.kv.DataStores;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvProvider extends Lambda implements kotlin.jvm.functions.Function0<DataStores> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override
    public final DataStores invoke() {
        Koin koin = org.koin.core.context.GlobalContext.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.a_4.d.a(Reflection.a(DataStores.class), null, null);
    }
}
