/*
 * Lazily resolves the account interactor: each call looks up the Koin scope attached to the stored
 * component callbacks and asks it for an AccountInteractor, with no qualifier and no parameters.
 * The dialog wraps it in a lazy so that the lookup runs on first access.
 */
package com.meta.box.ui.im.friendadd;

import android.content.ComponentCallbacks;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

public final class AccountInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public AccountInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 function0) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
