package app.floatingball;

import yn.j_2;
import yn.z_2;

import app.kv.DataStores;

public final class AdServiceProvider extends j_2 implements xn.a<DataStores> {
    public static final AdServiceProvider instance = new AdServiceProvider();

    public AdServiceProvider() {
        super(0);
    }

    @Override
    public DataStores invoke() {
        dp.b_2 koinApplication = fp.a.b;
        // Resolving before the dependency container has started fails with IllegalStateException.
        // There is no fallback instance.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.a_4.d.a(z_2.a(DataStores.class), null, null);
    }
}
