/*
 * Resolves the shared DataStores from the global Koin root scope; it serves as the initializer of
 * CrashInfoStore's lazy store.
 */
package app.crash2;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;

public final class CrashStoreProvider extends Lambda<DataStores> implements Function0<DataStores> {

    public static final CrashStoreProvider INSTANCE = new CrashStoreProvider();

    public CrashStoreProvider() {
        super(0);
    }

    @Override
    public DataStores invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        // Throws IllegalStateException if Koin has not started, so the lazy store must not be read
        // before startup.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
