/*
 * Builds an MgsInteractor for a Koin single definition. The receiver is cast to the resolving
 * Scope, and a Context is fetched through ScopeLookup.get with the parameter holder.
 */
package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.MgsInteractor;
import app.kv.DataStores;

public final class CoreServiceDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final CoreServiceDefinition INSTANCE = new CoreServiceDefinition();

    public CoreServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope single = (org.koin.core.scope.Scope) receiver;
        // MetaApiService, AccountInteractor and DataStores come from unqualified Scope.get
        // lookups, so each must already be registered or Koin throws before the interactor is
        // built.
        return new MgsInteractor((Context) ScopeLookup.get(single, "$this$single", (org.koin.core.parameter.ParametersHolder) parameters, "it", Context.class, null, null), (MetaApiService) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (DataStores) single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
