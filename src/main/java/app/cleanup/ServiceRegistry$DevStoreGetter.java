/*
 * Resolves DataStores from the Koin root scope and returns its developer settings store, not
 * DataStores itself, for ServiceRegistry's versionService lazy; it throws IllegalStateException if
 * Koin has not started.
 */
package app.cleanup;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ServiceRegistry$DevStoreGetter extends Lambda implements Function0 {
    public static final ServiceRegistry$DevStoreGetter INSTANCE = new ServiceRegistry$DevStoreGetter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Only the developer settings store is kept in the lazy; the DataStores reference is not
        // retained.
        return ((DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null)).getDevSettingsStore();
    }

    public ServiceRegistry$DevStoreGetter() {
        super(0);
    }
}
