package com.meta.box.util.extension;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import y6.q;

/**
 * Builds the callback store on top of a ConcurrentHashMap. It is created once per
 * LifecycleCallback, on first access.
 */
public final class CallbackListSupplier extends Lambda<q> implements Function0<q> {
    public static final CallbackListSupplier INSTANCE = new CallbackListSupplier();

    public CallbackListSupplier() {
        super(0);
    }

    @Override
    public final q invoke() {
        return new q(new ConcurrentHashMap());
    }
}
