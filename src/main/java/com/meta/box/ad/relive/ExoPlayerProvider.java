package com.meta.box.ad.relive;

import android.content.ComponentCallbacks;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.koin.core.qualifier.Qualifier;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExoPlayerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    /**
     * qualifier and parameters are dropped; invoke always passes null for both to the lookup,
     * resolving a SimpleExoPlayer from callbacks each time.
     */
    public ExoPlayerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    // Looks up the player instance for the lazy delegate.
    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(SimpleExoPlayer.class), null, null);
    }
}
