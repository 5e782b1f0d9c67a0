/*
 * Lazy initializer that fetches DataStores from the root scope of the globally started Koin
 * instance.
 */
package app.analytics2;

import app.kv.DataStores;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DownloadServiceLazy extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DownloadServiceLazy INSTANCE = new DownloadServiceLazy();

    public DownloadServiceLazy() {
        super(0);
    }

    @Override
    public Object invoke() {
        // When Koin has not been started this throws IllegalStateException, so getValue on the
        // owning Lazy fails.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

}
