/*
 * Supplies the AccountInteractor on demand: invoke() looks it up by class in the Koin scope of the
 * captured ComponentCallbacks, with no qualifier or parameters. MineFragment wraps it in a lazy,
 * so the lookup runs on first access rather than at construction.
 */
package com.meta.box.ui.mine;

import android.content.ComponentCallbacks;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountInteractorProvider extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
    public final ComponentCallbacks componentCallbacks;

    public AccountInteractorProvider(ComponentCallbacks componentCallbacks, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final AccountInteractor invoke() {
        return (AccountInteractor) org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
