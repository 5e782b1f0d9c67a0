/*
 * Provides two shared services. One is a Gson instance taken from GsonHolder when the class
 * initializes. The other is a Lazy whose initializer, ServiceLocator, fetches DataStores from the
 * Koin root scope. Because the lookup sits behind the Lazy, Koin only has to be started before the
 * data stores are first read, not before this class loads.
 */
package app.evdetra;

import com.google.gson.Gson;

import app.util2.GsonHolder;
import app.util2.PackageUtils;

import app.kv.DataStores;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class AppServices {
    public static final AppServices INSTANCE = null;
    public static final Lazy dataStores$delegate;
    public static final Gson gson;

    static {
        Lazy lazy;
        lazy = PackageUtils.createLazy(ServiceLocator.INSTANCE);
        dataStores$delegate = lazy;
        gson = GsonHolder.INSTANCE.getGson();
    }

    public static final class ServiceLocator extends Lambda implements Function0 {
        public static final ServiceLocator INSTANCE;

        static {
            INSTANCE = new ServiceLocator();
        }

        public ServiceLocator() {
            super(0);
        }

        @Override
        public final DataStores invoke() {
            Koin koinApp = GlobalContext.INSTANCE.getOrNull();
            // Reading the data stores before Koin has started ends here with an
            // IllegalStateException rather than a null result.
            if (koinApp == null) {
                throw new IllegalStateException("KoinApplication has not been started".toString());
            }
            return (DataStores) koinApp.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        }
    }
}
