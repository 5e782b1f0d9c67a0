/*
 * Koin-backed factory for H5PageConfigManager. invoke gets the Koin scope tied to the stored
 * ComponentCallbacks and asks it for an instance by Kotlin class, with null qualifier and null
 * parameters. AgreementFragment wraps this in a Lazy, so the lookup runs on first use.
 */
package com.meta.box.ui.agreement;

import android.content.ComponentCallbacks;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class H5PageConfigInteractorProvider extends Lambda<H5PageConfigManager> implements Function0<H5PageConfigManager> {
    public final ComponentCallbacks callbacks;

    public H5PageConfigInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final H5PageConfigManager invoke() {
        // Resolution happens on each invoke; any caching comes from the Lazy that wraps this
        // provider.
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
