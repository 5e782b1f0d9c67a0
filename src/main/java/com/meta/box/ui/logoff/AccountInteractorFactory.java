/*
 * Supplies the account interactor on demand for a lazy property. Each invoke looks up the Koin
 * scope tied to the stored component callbacks and fetches the AccountInteractor registered there,
 * with no qualifier or parameters.
 */
package com.meta.box.ui.logoff;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;

import app.interactor.AccountInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountInteractorFactory extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // The lookup runs on every invoke; caching is left to the synchronized lazy in the
        // fragment.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public AccountInteractorFactory(ComponentCallbacks callbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
    }
}
