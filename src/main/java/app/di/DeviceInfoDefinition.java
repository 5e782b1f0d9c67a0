/*
 * Builds a DynamicLibraryPluginInteractor from the Android context and the API service, both taken
 * from the scope Koin hands to invoke. androidContext() throws when no Android context has been
 * given to Koin. The shared INSTANCE carries no state.
 */
package app.di;

import api.MetaApiService;
import torravel.DynamicLibraryPluginInteractor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DeviceInfoDefinition extends Lambda implements Function2 {
    public static final DeviceInfoDefinition INSTANCE = new DeviceInfoDefinition();

    public DeviceInfoDefinition() {
        // Declares two arguments, matching the scope and parameters of Function2.
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Only the exception message uses this label. A null scope or holder throws before
        // androidContext() is reached.
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The context goes through androidContext() before the API service is looked up,
        // and both run before construction. Parameters are ignored.
        return new DynamicLibraryPluginInteractor(org.koin.android.ext.koin.ModuleExtKt.androidContext(koinScope), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
