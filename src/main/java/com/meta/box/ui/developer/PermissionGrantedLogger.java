package com.meta.box.ui.developer;

import mn.Unit;

import xn.Function0;

import yn.Lambda;

/**
 * Emits a fixed "granted" message with no format arguments. It returns Unit, so it fits a
 * no-argument callback.
 */
public final class PermissionGrantedLogger extends Lambda implements Function0<Unit> {
    public static final PermissionGrantedLogger INSTANCE = new PermissionGrantedLogger();

    public PermissionGrantedLogger() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        Object[] args = new Object[0];
        xp.a.d.a("devtest_aaa  granted", args);
        return Unit.INSTANCE;
    }
}
