package app.analytics2;

import app.kv.DataStores;
import yn.j_2;
import yn.z_2;

public final class LaunchServiceLazy extends j_2 implements xn.a {
    public static final LaunchServiceLazy INSTANCE = new LaunchServiceLazy();

    public LaunchServiceLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Resolves DataStores from the global Koin instance, throwing if Koin has not been
        // started.
        dp.b_2 koin = fp.a.b;
        if (koin != null) {
            return koin.a_4.d.a(z_2.a(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

}
