/*
 * Zero-argument provider that resolves H5PageConfigManager from the Koin scope of the given
 * ComponentCallbacks; ProtocolDialogFragment wraps it in a Lazy, so the lookup runs only on the
 * first read.
 */
package com.meta.box.ui.protocol;

import android.content.ComponentCallbacks;

import app.interactor.H5PageConfigManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class H5ConfigProvider extends Lambda<H5PageConfigManager> implements Function0<H5PageConfigManager> {
    public final ComponentCallbacks callbacks;

    public H5ConfigProvider(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final H5PageConfigManager invoke() {
        // No qualifier and no parameters are passed, so Koin returns its unqualified definition
        // for this type.
        return (H5PageConfigManager) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(callbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
