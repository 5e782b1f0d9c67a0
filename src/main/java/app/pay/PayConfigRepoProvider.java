package app.pay;

import app.kv.DataStores;

import yn.z_2;

public final class PayConfigRepoProvider extends yn.j_2 implements xn.a {
    public static final PayConfigRepoProvider instance = new PayConfigRepoProvider();

    @Override
    public Object invoke() {
        // Throws IllegalStateException when Koin is not started yet; otherwise returns the
        // DataStores instance.
        dp.b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koin.a_4.d.a(z_2.a(DataStores.class), null, null);
    }

    public PayConfigRepoProvider() {
        super(0);
    }
}
