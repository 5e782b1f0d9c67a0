/*
 * A Kotlin lambda that fetches the AccountInteractor from Koin when invoked, using the Koin
 * instance reached through the given ComponentCallbacks; PartyLoginFragment wraps it in a lazy.
 */
package com.meta.box.ui.login;

import android.content.ComponentCallbacks;

import app.interactor.AccountInteractor;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class AccountInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public AccountInteractorProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
