/*
 * Process-wide static holder for the last start time, the process name, the host version and a
 * lazily resolved DataStores taken from Koin.
 */
package app.inflate;

import app.kv.DataStores;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppEnvHolder {

    public static long lastStartTime;

    public static String processName = "";

    public static String hostVersion;

    public static final AppEnvHolder INSTANCE = new AppEnvHolder();

    // Resolved lazily from Koin's root scope
    public static final Lazy hostServiceLazy;

    static {
        // Runs at class load, so the first use of AppEnvHolder throws IllegalStateException if
        // Koin has not started. The root scope is captured here, but DataStores is fetched only on
        // the first hostServiceLazy.getValue(). That fetch runs under a lock, so concurrent
        // callers share one result.
        org.koin.core.Koin koinApp = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApp == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        final org.koin.core.scope.Scope scope = koinApp.getScopeRegistry().getRootScope();
        hostServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
            @Override
            public Object invoke() {
                return scope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
            }
        });
    }
}
