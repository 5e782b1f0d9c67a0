package com.meta.box.ad.entrance.activity;

import ad.bridge.AdCloser;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class GameBackTraceFactory extends Lambda implements Function0 {
    /**
     * Shared factory; each invoke builds a new AdCloser.
     */
    public static final GameBackTraceFactory INSTANCE = new GameBackTraceFactory();

    public GameBackTraceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AdCloser();
    }
}
