/*
 * Supplies the H5PageConfigManager for the notice dialog's lazy field: each invoke() resolves it
 * from the stored ComponentCallbacks by class, passing null for both qualifier and parameters, and
 * the lazy wrapper decides how often that lookup runs.
 */
package com.meta.box.ui.autorefund;

import android.content.ComponentCallbacks;

import org.koin.core.qualifier.Qualifier;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.functions.Function0;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InteractorLazyProvider extends Lambda<H5PageConfigManager> implements Function0<H5PageConfigManager> {
    public final ComponentCallbacks componentCallbacks;

    public InteractorLazyProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final H5PageConfigManager invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
