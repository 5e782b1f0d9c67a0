/*
 * Zero-argument function that fetches the H5PageConfigManager instance from the Koin container
 * reached through the given component, with no qualifier or parameters. CommunityTabFragment wraps
 * it in a lazy value, so the lookup happens on first use.
 */
package com.meta.box.ui.community;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class H5PageConfigInteractorProvider extends Lambda implements Function0 {

    public final ComponentCallbacks callbacks;

    public H5PageConfigInteractorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null,
                null);
    }
}
