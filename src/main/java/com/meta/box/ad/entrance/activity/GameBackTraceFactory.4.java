package com.meta.box.ad.entrance.activity;

import ad.bridge.AdCloser;

import xn.a;

import yn.j_2;

public final class GameBackTraceFactory extends j_2 implements a {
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
