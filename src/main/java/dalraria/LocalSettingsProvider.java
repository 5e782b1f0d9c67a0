/*
 * Looks up DataStores in the root scope of the global Koin container on each invoke, and throws
 * IllegalStateException when Koin has not been started. settingsLazy defers the call, so
 * DalraRiaManager first needs it when getKeysNeedRequest reads the launch store.
 */
package dalraria;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

/**
 * Supplies the DataStores from the Koin container for DalraRiaManager's settingsLazy.
 */
public final class LocalSettingsProvider extends Lambda implements Function0 {
    public static final LocalSettingsProvider INSTANCE = new LocalSettingsProvider();

    public LocalSettingsProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // getOrNull returns null rather than throwing, so the null check produces the explicit
        // startup error.
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication != null) {
            return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
