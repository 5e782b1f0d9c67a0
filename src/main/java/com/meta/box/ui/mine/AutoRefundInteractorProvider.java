/*
 * Supplies the SessionManager from the root scope of the global Koin context, not from a component
 * scope. invoke() throws IllegalStateException when Koin has not been started. MineFragment
 * reaches it through its auto-refund lazy.
 */
package com.meta.box.ui.mine;

import app.interactor.SessionManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AutoRefundInteractorProvider extends Lambda<SessionManager> implements Function0<SessionManager> {
    public static final AutoRefundInteractorProvider INSTANCE = new AutoRefundInteractorProvider();

    public AutoRefundInteractorProvider() {
        super(0);
    }

    @Override
    public SessionManager invoke() {
        // getOrNull returns null rather than throwing when no Koin application exists, which is
        // why the null check is made here.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (SessionManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
    }
}
