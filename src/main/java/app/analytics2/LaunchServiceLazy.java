/*
 * Lazy initializer for LaunchTracker that looks up DataStores in the root scope of the global Koin
 * instance.
 */
package app.analytics2;

import app.kv.DataStores;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LaunchServiceLazy extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LaunchServiceLazy INSTANCE = new LaunchServiceLazy();

    public LaunchServiceLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        // If Koin is not yet started, invoking this throws IllegalStateException rather than
        // returning null.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

}
