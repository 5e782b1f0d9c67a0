/*
 * Zero-argument provider that resolves DataStores from the Koin scope of the given
 * ComponentCallbacks; LocationDialogFragment wraps it in a Lazy, so the lookup runs only when the
 * value is first read.
 */
package com.meta.box.ui.protocol;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.kv.DataStores;

public final class MetaKvProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public final ComponentCallbacks callbacks;

    @Override // kotlin.jvm.functions.Function0
    public final DataStores invoke() {
        ComponentCallbacks componentCallbacks = this.callbacks;
        // No qualifier and no parameters are passed to the Koin get.
        return (DataStores) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentCallbacks).get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public MetaKvProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
