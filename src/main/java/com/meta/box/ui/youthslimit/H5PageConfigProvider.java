/*
 * Supplies YouthsLimitDialog's lazy H5PageConfigManager. On invoke it looks up the Koin scope of
 * the stored component callbacks and resolves the manager by class alone, passing null for
 * qualifier and parameters; the surrounding lazy decides how often this runs.
 */
package com.meta.box.ui.youthslimit;

import android.content.ComponentCallbacks;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class H5PageConfigProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public H5PageConfigProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
