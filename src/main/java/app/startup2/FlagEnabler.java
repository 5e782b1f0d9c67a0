/*
 * Sets the needCheckLocationPermission setting to true. It reaches the SettingsStore through
 * DataStores resolved from the global Koin root scope, and throws IllegalStateException if Koin
 * has not been started.
 */
package app.startup2;

import app.kv.DataStores;
import app.kv.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class FlagEnabler extends Lambda<Unit> implements Function0<Unit> {
    public static final FlagEnabler INSTANCE = new FlagEnabler();

    public FlagEnabler() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        SettingsStore settingsStore = ((DataStores) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null)).getSettingsStore();
        // Index 0 of SettingsStore.$$delegatedProperties is the property handle the delegate's
        // setValue takes; the value is written as Boolean.TRUE regardless of what was stored.
        settingsStore.needCheckLocationPermission.setValue(settingsStore, SettingsStore.$$delegatedProperties[0], Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
