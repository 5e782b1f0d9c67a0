package app.util2;

import app.kv.DataStores;
import xn.Function0;
import yn.Lambda;
import yn.Reflection;

public final class AccountRepositoryProvider extends Lambda implements Function0 {
    public static final AccountRepositoryProvider INSTANCE = new AccountRepositoryProvider();

    public AccountRepositoryProvider() {
        super(0);
    }

    /**
     * Fetches DataStores from the global Koin instance and throws IllegalStateException if Koin
     * has not started yet.
     */
    @Override
    public final Object invoke() {
        dp.b_2 koin = fp.a.b;
        if (koin != null) {
            return (DataStores) koin.a_4.d.a(Reflection.a(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
