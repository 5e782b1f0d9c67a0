/*
 * Lazy initializer that returns the DataStores instance registered in Koin's global root scope.
 * PayWayAdapter uses it so the lookup happens only on first use.
 */
package com.meta.box.ui.fennovio.adapter;

import org.koin.core.Koin;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKvFactory extends Lambda<DataStores> implements Function0<DataStores> {
    /**
     * One shared instance, passed to PackageUtils.createLazy.
     */
    public static final MetaKvFactory INSTANCE = new MetaKvFactory();

    public MetaKvFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DataStores invoke() {
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // A lookup made before Koin is started fails here with an explicit message.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // Resolved by Kotlin class only, with no qualifier and no parameters.
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
