/*
 * Supplier that resolves DataStores from the root scope of the global Koin container.
 * FloatingBallController uses it as the initializer of its adService lazy value.
 */
package app.floatingball;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

public final class AdServiceProvider extends Lambda<DataStores> implements kotlin.jvm.functions.Function0<DataStores> {
    /**
     * A single shared instance, since the lookup holds no state.
     */
    public static final AdServiceProvider instance = new AdServiceProvider();

    public AdServiceProvider() {
        super(0);
    }

    @Override
    public DataStores invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Koin must be started before the first invoke. Otherwise this throws
        // IllegalStateException instead of returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
