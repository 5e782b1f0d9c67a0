package com.meta.box.ad.entrance.activity;

import ad.bridge.AdCloser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Supplies the AdCloser behind the activity's lazily created game back trace.
public final class GameBackTraceFactory extends Lambda implements Function0 {
    public static final GameBackTraceFactory INSTANCE = new GameBackTraceFactory();

    public GameBackTraceFactory() {
        super(0);
    }

    /**
     * Each call returns a new AdCloser; no instance is shared.
     */
    @Override
    public Object invoke() {
        return new AdCloser();
    }
}
