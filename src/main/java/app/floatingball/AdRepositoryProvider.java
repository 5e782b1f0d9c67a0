/*
 * Supplier that resolves MetaApiService from the root scope of the global Koin container.
 * FloatingBallController uses it as the initializer of its adRepository lazy value.
 */
package app.floatingball;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import api.MetaApiService;

public final class AdRepositoryProvider extends Lambda<MetaApiService> implements kotlin.jvm.functions.Function0<MetaApiService> {
    /**
     * A single shared instance, since the lookup holds no state.
     */
    public static final AdRepositoryProvider instance = new AdRepositoryProvider();

    public AdRepositoryProvider() {
        super(0);
    }

    @Override
    public MetaApiService invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Koin must be started before the first invoke. Otherwise this throws
        // IllegalStateException instead of returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (MetaApiService) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null);
    }
}
