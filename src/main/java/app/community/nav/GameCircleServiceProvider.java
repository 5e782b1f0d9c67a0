package app.community.nav;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

import app.kv.DataStores;

/**
 * Resolves DataStores from Koin on every call. It throws IllegalStateException when Koin has not
 * been started.
 */
public final class GameCircleServiceProvider extends Lambda implements Function0 {
    public static final GameCircleServiceProvider INSTANCE = new GameCircleServiceProvider();

    public GameCircleServiceProvider() {
        super(0);
    }

    @Override // xn.Function0
    public Object invoke() {
        dp.b_2 koin = fp.a.b;
        if (koin != null) {
            return (DataStores) koin.a_4.d.a(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
