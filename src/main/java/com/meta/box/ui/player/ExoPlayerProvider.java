/*
 * Supplies PlayerFragment's lazily created SimpleExoPlayer by resolving that type from the Koin
 * scope of the component it holds. The constructor receives a qualifier and parameters but stores
 * neither of them. Each invoke makes a new lookup with no qualifier and no parameters.
 */
package com.meta.box.ui.player;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ExoPlayerProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks componentCallbacks;

    public ExoPlayerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(com.google.android.exoplayer2.SimpleExoPlayer.class), null, null);
    }
}
