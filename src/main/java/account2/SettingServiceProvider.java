/*
 * Lazy initializer that fetches DataStores from Koin's global root scope.
 * AccountBindHelper.settingLazy wraps it to read the parental-model preference.
 */
package account2;

import app.kv.DataStores;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SettingServiceProvider INSTANCE = new SettingServiceProvider();

    public SettingServiceProvider() {
        super(0);
    }

    // resolves the instance from the global Koin application
    @Override
    public Object invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            // Thrown out of Lazy.getValue when Koin is not running; the failure is not cached, so
            // the next read retries.
            throw new IllegalStateException("KoinApplication has not been started");
        }
        // The null qualifier and parameters select the default DataStores definition.
        return (DataStores) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
