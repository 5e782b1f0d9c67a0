/*
 * Resolves the DataStores instance from the Koin root scope for BuildConfigOverrides' lazy service
 * field, and throws IllegalStateException if Koin has not been started when the lazy is first
 * read.
 */
package app.cleanup;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class BuildConfigOverrides$Getter extends Lambda implements Function0 {
    public static final BuildConfigOverrides$Getter INSTANCE = new BuildConfigOverrides$Getter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // The lookup passes no qualifier and no parameters, so it returns the root scope's
        // unqualified DataStores definition.
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }

    public BuildConfigOverrides$Getter() {
        super(0);
    }
}
