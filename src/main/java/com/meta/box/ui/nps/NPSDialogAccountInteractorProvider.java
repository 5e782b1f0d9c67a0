package com.meta.box.ui.nps;

import android.content.ComponentCallbacks;

import account.AccountInteractor;

import p.e_2;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

/**
 * Resolves the AccountInteractor on invoke. NPSDialog keeps it behind a Lazy delegate, so it runs
 * when getAccountInteractor first needs the value.
 */
public final class NPSDialogAccountInteractorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks component;

    @Override
    public final Object invoke() {
        return e_2.g(this.component).a(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public NPSDialogAccountInteractorProvider(ComponentCallbacks component, mp.a qualifier, Function0 parameters) {
        super(0);
        this.component = component;
    }
}
