/*
 * Lazily resolves an ImInteractor from the scope KoinGetter returns for the given component. The
 * qualifier and function passed to the constructor are dropped, and resolve always receives null
 * for both.
 */
package com.meta.box.ui.im.chatsetting;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import app.interactor.ImInteractor;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InjectImInteractor extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public InjectImInteractor(ComponentCallbacks componentCallbacks, Qualifier koinQualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ImInteractor.class), null, null);
    }
}
