/*
 * Creates a DeviceInfo2 from a DataStores instance, obtained through ScopeLookup.get, and from the
 * Android Context registered with Koin.
 */
package app.di;

import android.content.Context;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DeviceInfo2Definition extends Lambda<DeviceInfo2> implements Function2<Scope, ParametersHolder, DeviceInfo2> {
    public static final DeviceInfo2Definition INSTANCE = new DeviceInfo2Definition();

    public DeviceInfo2Definition() {
        super(2);
    }

    @Override
    public DeviceInfo2 invoke(Scope $this$single, ParametersHolder it) {
        DataStores dataStores = (DataStores) ScopeLookup.get($this$single, "$this$single", it, "it", DataStores.class, null, null);
        // androidContext throws if Koin was started without an Android context; it runs only after
        // DataStores has been found.
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single);
        return new DeviceInfo2(dataStores, context);
    }
}
