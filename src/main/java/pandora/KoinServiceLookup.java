package pandora;

import app.kv.DataStores;

import di.core.b_2;

import yn.j_2;
import yn.z_2;

/**
 * Supplier for PandoraPrefs.serviceLazy; fetches DataStores from the running Koin application.
 */
public final class KoinServiceLookup extends j_2 implements xn.a {
    public static final KoinServiceLookup INSTANCE = new KoinServiceLookup();

    public KoinServiceLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        b_2 koinApplication = fp.a.b;
        // Fails with IllegalStateException when called before Koin starts.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.a_4.d.a(z_2.a(DataStores.class), null, null);
    }
}
