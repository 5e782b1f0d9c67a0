/*
 * A zero-argument Kotlin function that returns the main Looper's thread. LifecycleCallback passes
 * it to lazy so the lookup runs once.
 */
package com.meta.box.util.extension;

import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainThreadSupplier extends Lambda<Thread> implements Function0<Thread> {
    public static final MainThreadSupplier INSTANCE = new MainThreadSupplier();

    public MainThreadSupplier() {
        super(0);
    }

    @Override
    public final Thread invoke() {
        return Looper.getMainLooper().getThread();
    }
}
