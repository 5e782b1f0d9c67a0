package app.di;

import android.content.Context;

import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds CommonParams from the Context, DataStores and DeviceInfo2 of the root scope.
 */
public final class CommonParamsDefinition extends Lambda<CommonParams> implements Function2<Scope, ParametersHolder, CommonParams> {
    public static final CommonParamsDefinition INSTANCE = new CommonParamsDefinition();

    public CommonParamsDefinition() {
        super(2);
    }

    @Override
    public CommonParams invoke(Scope $this$single, ParametersHolder it) {
        Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext($this$single);
        DataStores dataStores = (DataStores) ScopeLookup.get($this$single, "$this$single", it, "it", DataStores.class, null, null);
        DeviceInfo2 deviceInfo = (DeviceInfo2) ScopeLookup.get($this$single, "$this$single", it, "it", DeviceInfo2.class, null, null);
        return new CommonParams(context, dataStores, deviceInfo);
    }
}
