/*
 * Returns the data stores object from Koin's root scope when invoked, or throws
 * IllegalStateException if Koin has not been started. Its shared instance backs the pay manager's
 * payConfigRepo lazy.
 */
package app.pay;

import app.kv.DataStores;

import kotlin.jvm.internal.Reflection;

public final class PayConfigRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PayConfigRepoProvider instance = new PayConfigRepoProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public PayConfigRepoProvider() {
        super(0);
    }
}
