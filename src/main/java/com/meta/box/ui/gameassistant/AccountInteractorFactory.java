/*
 * Supplies the AccountInteractor held by the global Koin root scope, for use as a lazy
 * initializer.
 */
package com.meta.box.ui.gameassistant;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AccountInteractorFactory extends Lambda<AccountInteractor> implements Function0<AccountInteractor> {
    /**
     * Shared instance; the class holds no state.
     */
    public static final AccountInteractorFactory INSTANCE = new AccountInteractorFactory();

    public AccountInteractorFactory() {
        super(0);
    }

    @Override
    public final AccountInteractor invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Resolving before Koin has started fails here with an exception instead of returning
        // null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // Looks up by class alone, with no qualifier and no parameters.
        return (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
