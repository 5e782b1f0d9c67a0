/*
 * Supplies the dialog's DataStores the same way. Invoke resolves DataStores from the Koin scope of
 * the stored component callbacks, by class and with no qualifier or parameters, and the dialog's
 * lazy field keeps the result.
 */
package com.meta.box.ui.youthslimit;

import android.content.ComponentCallbacks;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class MetaKvProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public MetaKvProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
