/*
 * Supplies the DataStores instance from Koin's root scope as a no-argument function.
 * RealNameLifecycle uses it as the initializer of its key-value store holder, and one shared
 * INSTANCE serves every caller.
 */
package com.meta.box.function.virtualcore.lifecycle;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class MetaKvProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    public MetaKvProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public DataStores invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // Throws IllegalStateException when Koin has not been started, so the value must not be
        // requested before startup.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koin.getScopeRegistry().getRootScope()
                .get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
