/*
 * Supplies the YouthLimitManager from the Koin scope of the captured ComponentCallbacks.
 * MineFragment observes its youthLimitResult to redraw the user header whenever youth mode
 * changes.
 */
package com.meta.box.ui.mine;

import android.content.ComponentCallbacks;

import app.interactor.YouthLimitManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class YouthsLimitInteractorProvider extends Lambda<YouthLimitManager> implements Function0<YouthLimitManager> {
    public final ComponentCallbacks componentCallbacks;

    public YouthsLimitInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final YouthLimitManager invoke() {
        return (YouthLimitManager) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(YouthLimitManager.class), null, null);
    }
}
