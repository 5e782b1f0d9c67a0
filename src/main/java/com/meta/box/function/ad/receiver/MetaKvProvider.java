package com.meta.box.function.ad.receiver;

import di.core.b_2;

import app.kv.DataStores;

import yn.j_2;
import yn.z_2;

public final class MetaKvProvider extends j_2 implements xn.a<DataStores> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override
    public final DataStores invoke() {
        b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.a_4.d.a(z_2.a(DataStores.class), null, null);
    }
}
