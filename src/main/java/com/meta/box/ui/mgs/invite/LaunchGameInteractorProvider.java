/*
 * Resolves a LaunchGameInteractor from the Koin scope of the given component each time invoke
 * runs. QQShareCallbackActivity wraps it in a lazy, so the lookup waits until the interactor is
 * first read. The qualifier and function arguments are accepted but not kept, and get receives
 * null for both.
 */
package com.meta.box.ui.mgs.invite;

import android.content.ComponentCallbacks;

import app.interactor.LaunchGameInteractor;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LaunchGameInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(LaunchGameInteractor.class), null, null);
    }

    public LaunchGameInteractorProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
