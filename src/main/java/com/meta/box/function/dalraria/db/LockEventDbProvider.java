/*
 * Lazy initializer behind LockEventDBImpl.dataStores. It reads fp.a.b, throws
 * IllegalStateException when that is null, and otherwise resolves a DataStores instance through
 * it.
 */
package com.meta.box.function.dalraria.db;

import di.core.b_2;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

import app.kv.DataStores;

public final class LockEventDbProvider extends Lambda implements Function0 {

    public static final LockEventDbProvider INSTANCE = new LockEventDbProvider();

    public LockEventDbProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.a_4.d.a(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
