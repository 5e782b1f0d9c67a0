/*
 * Supplies the H5PageConfigManager by looking it up by class in the Koin scope of the captured
 * ComponentCallbacks. MineFragment resolves it lazily and uses it to turn numeric page ids into
 * the URLs of the web pages it opens.
 */
package com.meta.box.ui.mine;

import android.content.ComponentCallbacks;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class H5PageConfigInteractorProvider extends Lambda<H5PageConfigManager> implements Function0<H5PageConfigManager> {
    public final ComponentCallbacks componentCallbacks;

    public H5PageConfigInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final H5PageConfigManager invoke() {
        return (H5PageConfigManager) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }
}
