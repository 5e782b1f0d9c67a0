/*
 * Zero-argument action that writes a fixed debug log line through Timber reporting a denied
 * permission, and returns Unit.
 */
package com.meta.box.ui.developer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionDeniedLogger extends Lambda<Unit> implements Function0<Unit> {
    public static final PermissionDeniedLogger INSTANCE = new PermissionDeniedLogger();

    public PermissionDeniedLogger() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // The empty args array means the message has no format arguments.
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d("devtest_aaa  denied", args);
        return Unit.INSTANCE;
    }
}
