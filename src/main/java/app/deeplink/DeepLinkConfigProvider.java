/*
 * Fetches DataStores from the global Koin root scope when invoked, feeding DeepLinkJumper's lazy
 * configService. The lookup runs only when that delegate is first read, not when the class loads.
 */
package app.deeplink;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DeepLinkConfigProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public static final DeepLinkConfigProvider INSTANCE = new DeepLinkConfigProvider();

    public DeepLinkConfigProvider() {
        super(0);
    }

    @Override
    public final DataStores invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Throws IllegalStateException if invoked before Koin has been started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
