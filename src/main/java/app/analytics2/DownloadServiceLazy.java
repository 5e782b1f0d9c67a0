package app.analytics2;

import app.kv.DataStores;
import yn.j_2;
import yn.z_2;

public final class DownloadServiceLazy extends j_2 implements xn.a {
    public static final DownloadServiceLazy INSTANCE = new DownloadServiceLazy();

    public DownloadServiceLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Resolves DataStores from the global Koin instance; throws if Koin has not been started
        // yet.
        dp.b_2 koin = fp.a.b;
        if (koin != null) {
            return koin.a_4.d.a(z_2.a(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

}
