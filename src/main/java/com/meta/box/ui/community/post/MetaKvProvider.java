/*
 * Resolves the app's DataStores from the Koin root scope; the single INSTANCE is handed to
 * PackageUtils.createLazy in RuleFragment. invoke throws IllegalStateException when Koin has not
 * been started, so the Lazy must not be read before Koin starts.
 */
package com.meta.box.ui.community.post;

import app.kv.DataStores;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

public final class MetaKvProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public static final MetaKvProvider INSTANCE = new MetaKvProvider();

    @Override
    public DataStores invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public MetaKvProvider() {
        super(0);
    }
}
