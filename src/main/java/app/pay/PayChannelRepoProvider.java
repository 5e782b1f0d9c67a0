/*
 * Fetches the H5 page config manager from Koin's root scope on each invoke, and throws
 * IllegalStateException when Koin has not been started. The pay manager's payChannelRepo lazy is
 * built from its shared instance.
 */
package app.pay;

import app.interactor.H5PageConfigManager;

import kotlin.jvm.internal.Reflection;

public final class PayChannelRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PayChannelRepoProvider instance = new PayChannelRepoProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (H5PageConfigManager) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(H5PageConfigManager.class), null, null);
    }

    public PayChannelRepoProvider() {
        super(0);
    }
}
