/*
 * Zero-argument function object that fetches DataStores from the global Koin root scope.
 * SceneDispatcher wraps the shared INSTANCE in a lazy value, so the lookup runs on first use.
 */
package app.mainscene;

import app.kv.DataStores;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DataStoresFactory extends Lambda implements Function0 {
    public static final DataStoresFactory INSTANCE = new DataStoresFactory();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        // Fails fast instead of returning null when no Koin application has been started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public DataStoresFactory() {
        super(0);
    }
}
