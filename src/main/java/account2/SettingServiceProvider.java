package account2;

import app.kv.DataStores;

import yn.j_2;
import yn.z_2;

/**
 * Initializer for AccountBindHelper.settingLazy.
 */
public final class SettingServiceProvider extends j_2 implements xn.a {
    public static final SettingServiceProvider INSTANCE = new SettingServiceProvider();

    public SettingServiceProvider() {
        super(0);
    }

    // resolves the instance from the global Koin application
    @Override
    public Object invoke() {
        dp.b_2 koinApplication = fp.a.b;
        // Throws when settingLazy is first read before the Koin application is started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koinApplication.a_4.d.a(z_2.a(DataStores.class), null, null);
    }
}
