/*
 * A no-argument function shared as INSTANCE that resolves DataStores from the global Koin root
 * scope, throwing IllegalStateException if Koin has not been started.
 */
package app.startup2;

import app.kv.DataStores;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ConfigProvider extends Lambda<DataStores> implements Function0<DataStores> {
    public static final ConfigProvider INSTANCE = new ConfigProvider();

    public ConfigProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final DataStores invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // Resolved on each invoke call; what is returned depends on how the loaded modules define
        // DataStores.
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
