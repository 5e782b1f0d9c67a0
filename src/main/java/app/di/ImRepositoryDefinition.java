/*
 * Builds an AccountInteractor from four dependencies. The Context comes through ScopeLookup.get,
 * while the MetaApiService, DataStores and DeviceInfo2 are read straight from the Koin scope.
 */
package app.di;

import android.content.Context;

import api.MetaApiService;
import kotlin.jvm.functions.Function2;
import app.interactor.AccountInteractor;
import app.interactor.DeviceInfo2;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ImRepositoryDefinition extends Lambda<AccountInteractor> implements Function2<Scope, ParametersHolder, AccountInteractor> {
    public static final ImRepositoryDefinition INSTANCE = new ImRepositoryDefinition();

    public ImRepositoryDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public AccountInteractor invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // Arguments evaluate left to right, so the Context lookup runs first and a failure there
        // stops the rest. The other three lookups pass no qualifier and no parameters.
        return new AccountInteractor((Context) ScopeLookup.get(koinScope, "$this$single", parametersHolder, "it", Context.class, null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (DeviceInfo2) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null));
    }
}
