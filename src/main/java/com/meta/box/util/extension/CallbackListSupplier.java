/*
 * A zero-argument Kotlin function that builds a fresh, empty ConcurrentHashMultiset each time it
 * is invoked. LifecycleCallback hands the shared INSTANCE to lazy to create its callback store.
 */
package com.meta.box.util.extension;

import com.google.common.collect.ConcurrentHashMultiset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackListSupplier extends Lambda<ConcurrentHashMultiset> implements Function0<ConcurrentHashMultiset> {
    public static final CallbackListSupplier INSTANCE = new CallbackListSupplier();

    public CallbackListSupplier() {
        super(0);
    }

    @Override
    public final ConcurrentHashMultiset invoke() {
        return ConcurrentHashMultiset.create();
    }
}
