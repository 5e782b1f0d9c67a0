package app.mainscene;

import app.kv.DataStores;

import di.core.KoinApplication;

import fp.GlobalContext;

import xn.Function0;

import yn.Lambda;
import yn.Reflection;

/**
 * Resolves DataStores from the Koin root scope on each call. Throws IllegalStateException if Koin
 * has not started.
 */
public final class DataStoresFactory extends Lambda implements Function0 {
    public static final DataStoresFactory INSTANCE = new DataStoresFactory();

    @Override
    public Object invoke() {
        KoinApplication koinApplication = GlobalContext.app;
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koinApplication.koin.rootScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public DataStoresFactory() {
        super(0);
    }
}
