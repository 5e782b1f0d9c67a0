/*
 * Zero-argument Kotlin function that looks up the DataStores instance in the global Koin root
 * scope; SpanUtils.settingsLazy is built from it.
 */
package app.realname;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.kv.DataStores;

public final class SettingsProvider extends Lambda implements Function0 {
    public static final SettingsProvider instance = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Throws IllegalStateException when no Koin application has been started, so it must not
        // be invoked before dependency setup.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
    }
}
