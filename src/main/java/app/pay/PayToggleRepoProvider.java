/*
 * Resolves the pay interactor from Koin's root scope on each invoke, throwing
 * IllegalStateException if Koin has not been started. The pay manager's payToggleRepo lazy is
 * created from its shared instance.
 */
package app.pay;

import app.interactor.PayInteractor;

import kotlin.jvm.internal.Reflection;

public final class PayToggleRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PayToggleRepoProvider instance = new PayToggleRepoProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (PayInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
    }

    public PayToggleRepoProvider() {
        super(0);
    }
}
