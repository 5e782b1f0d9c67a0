/*
 * Builds a ViewModelHolder from two parts: MetaApiService, fetched through ScopeLookup with the
 * scope, the parameters and their check names, and the Application held by Koin's Android context.
 */
package app.di;

import android.app.Application;

import api.MetaApiService;
import app.interactor.ViewModelHolder;

public final class AppSettingsDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final AppSettingsDefinition instance = new AppSettingsDefinition();

    public AppSettingsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", (org.koin.core.parameter.ParametersHolder) parametersHolder, "it", MetaApiService.class, null, null);
        // androidApplication fails if Koin was started without an Android context.
        Application application = org.koin.android.ext.koin.ModuleExtKt.androidApplication($this$single);
        return new ViewModelHolder(metaApiService, application);
    }
}
