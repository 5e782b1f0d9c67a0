/*
 * Lazy initializer behind LockInfoDBImpl.dataStores. It reads fp.a.b, throws IllegalStateException
 * when that is null, and otherwise resolves a DataStores instance through it.
 */
package com.meta.box.function.dalraria.db;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

public final class LockInfoDbProvider extends Lambda implements Function0 {

    public static final LockInfoDbProvider INSTANCE = new LockInfoDbProvider();

    public LockInfoDbProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
