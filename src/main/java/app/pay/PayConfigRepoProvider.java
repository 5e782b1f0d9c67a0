package app.pay;

import app.kv.DataStores;

import kotlin.jvm.internal.Reflection;

public final class PayConfigRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PayConfigRepoProvider instance = new PayConfigRepoProvider();

    @Override
    public Object invoke() {
        // Throws IllegalStateException when Koin is not started yet; otherwise returns the
        // DataStores instance.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koin.a_4.d.a(Reflection.a(DataStores.class), null, null);
    }

    public PayConfigRepoProvider() {
        super(0);
    }
}
