/*
 * Resolves the DataStores object from the Koin container reachable through the given component
 * callbacks each time it is invoked, so the fragment can defer that lookup until first use.
 */
package com.meta.box.ui.parental;

import android.content.ComponentCallbacks;

import app.kv.DataStores;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class MetaKVProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(DataStores.class), (Qualifier) null, (Function0) null);
    }

    /**
     * Only the callbacks are stored; the qualifier and parameters arguments play no part in the
     * lookup.
     */
    public MetaKVProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
