/*
 * Looks up DataStores in the root scope of the global Koin container. It serves as the initializer
 * for DevEnvHolder's lazy service.
 */
package env;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.kv.DataStores;

import org.koin.core.context.GlobalContext;

public final class ServiceResolver extends Lambda implements Function0 {
    public final static ServiceResolver instance = new ServiceResolver();

    public ServiceResolver() {
        super(0);
    }

    @Override
    public final Object invoke() {
        org.koin.core.Koin koinApplication;
        koinApplication = GlobalContext.INSTANCE.getOrNull();
        // Resolution needs the container to be started first. Calling before that throws
        // IllegalStateException instead of returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
