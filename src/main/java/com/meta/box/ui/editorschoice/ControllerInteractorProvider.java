/*
 * Looks up the ControllerInteractor in the Koin container that the given component can reach, each
 * time it is invoked. The tab fragment keeps the result in a Lazy, so the lookup runs on first use
 * only.
 */
package com.meta.box.ui.editorschoice;

import android.content.ComponentCallbacks;

import app.interactor.ControllerInteractor;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ControllerInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    @Override
    public final Object invoke() {
        // Passes no qualifier and no parameters, so Koin returns its default definition for the
        // type.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(ControllerInteractor.class), null, null);
    }

    public ControllerInteractorProvider(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }
}
