/*
 * Koin definition body that builds a FriendInteractor from five dependencies found in the scope it
 * is invoked with: the Context, the Retrofit instance, the API service, the account interactor and
 * the network-change interactor. One stateless INSTANCE is shared, and the injection parameters
 * are checked for null but never read.
 */
package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.FriendInteractor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import network.NetworkChangedInteractor;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AppNetworkDefinition extends Lambda implements Function2 {
    public static final AppNetworkDefinition INSTANCE = new AppNetworkDefinition();

    public AppNetworkDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments are evaluated left to right, so the lookups run in this order. The first type
        // Koin cannot resolve throws, and no interactor is built, though the earlier lookups have
        // already run.
        return new FriendInteractor((Context) koinScope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (retrofit2.Retrofit) koinScope.get(Reflection.getOrCreateKotlinClass(retrofit2.Retrofit.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (NetworkChangedInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(NetworkChangedInteractor.class), null, null));
    }
}
