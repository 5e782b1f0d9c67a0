/*
 * Supplies the DataStores instance from the Koin scope of the captured ComponentCallbacks.
 * MineFragment reads its settings, youth-limit and account-cache stores through a lazy, so this
 * lookup runs once per fragment.
 */
package com.meta.box.ui.mine;

import android.content.ComponentCallbacks;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class MetaKVProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public final ComponentCallbacks componentCallbacks;

    public MetaKVProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final DataStores invoke() {
        return (DataStores) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
