/*
 * Builds the AdReportInteractor singleton that DataModuleDefinition registers. Given a Koin scope
 * and parameter holder, it resolves an API service, the Android Context, a DeviceInteractor and an
 * AccountInteractor, and passes them to the constructor in that order.
 */
package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.AdReportInteractor;
import app.interactor.DeviceInteractor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ApiRepositoryCreator extends Lambda implements Function2 {
    public static final ApiRepositoryCreator instance = new ApiRepositoryCreator();

    public ApiRepositoryCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope single = (Scope) receive;
        // Unlike the Context and interactor lookups below, the API service goes through
        // ScopeLookup, which also receives the parameter holder and the receiver names.
        MetaApiService androidNewApi = (MetaApiService) ScopeLookup.get(single, "$this$single", (ParametersHolder) receive2, "it", MetaApiService.class, null, null);
        Context context = (Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        return new AdReportInteractor(androidNewApi, context, (DeviceInteractor) single.get(Reflection.getOrCreateKotlinClass(DeviceInteractor.class), null, null), (AccountInteractor) single.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
