/*
 * Fetches the DataStores instance from the root scope of the global Koin context, throwing
 * IllegalStateException when Koin has not been started. PandoraPrefs passes it to createLazy for
 * its service.
 */
package pandora;

import app.kv.DataStores;

import org.koin.core.Koin;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final KoinServiceLookup INSTANCE = new KoinServiceLookup();

    public KoinServiceLookup() {
        super(0);
    }

    @Override
    public Object invoke() {
        Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            // Calling this before Koin starts fails here instead of returning null.
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
