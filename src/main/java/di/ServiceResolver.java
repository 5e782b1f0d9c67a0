/*
 * Supplies the dynamic-library plugin interactor from the global Koin container, acting as the
 * factory function for a lazy holder so the lookup runs on first use, not at class load.
 */
package di;

import org.koin.core.Koin;

import torravel.DynamicLibraryPluginInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceResolver extends Lambda<DynamicLibraryPluginInteractor> implements Function0<DynamicLibraryPluginInteractor> {
    public static final ServiceResolver INSTANCE = new ServiceResolver();

    public ServiceResolver() {
        super(0);
    }

    @Override
    public final DynamicLibraryPluginInteractor invoke() {
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            // Resolved from the root scope with no qualifier and no parameters.
            return (DynamicLibraryPluginInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DynamicLibraryPluginInteractor.class), null, null);
        }
        // Reached when no Koin application is registered globally.
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
