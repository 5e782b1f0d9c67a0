package com.meta.box.ad.relive;

import android.content.ComponentCallbacks;

import app.callbacks.s1_2;

import mp.Qualifier;

import p.e_2;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

public final class ExoPlayerProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    /**
     * qualifier and parameters are dropped; invoke always passes null for both to the lookup,
     * resolving an s1_2 from callbacks each time.
     */
    public ExoPlayerProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    // Looks up the player instance for the lazy delegate.
    @Override
    public final Object invoke() {
        return e_2.g(this.callbacks).a(Reflection.a(s1_2.class), null, null);
    }
}
