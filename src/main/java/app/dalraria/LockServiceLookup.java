/*
 * Supplies the DataStores instance from the global Koin container. It is the factory behind
 * LockController's lazy lock service.
 */
package app.dalraria;

import app.kv.DataStores;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LockServiceLookup extends Lambda<DataStores> implements Function0<DataStores> {

    public static final LockServiceLookup instance;

    /**
     * Resolves DataStores from the root scope of the started Koin instance. If Koin has not been
     * started, it throws IllegalStateException instead of returning null.
     */
    public final DataStores invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    public LockServiceLookup() {
        super(0);
    }

    static {
        LockServiceLookup lockServiceLookup = new LockServiceLookup();
        instance = lockServiceLookup;
    }
}
