/*
 * Zero-argument action that writes a fixed debug log line through Timber reporting a granted
 * permission, and returns Unit.
 */
package com.meta.box.ui.developer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionGrantedLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final PermissionGrantedLogger INSTANCE = new PermissionGrantedLogger();

    public PermissionGrantedLogger() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // The message takes no format arguments, so the args array is empty.
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d("devtest_aaa  granted", args);
        return Unit.INSTANCE;
    }
}
