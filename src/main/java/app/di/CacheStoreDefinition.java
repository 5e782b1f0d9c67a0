/*
 * Constructs an ImInteractor from the API service and DataStores. Both are resolved without a
 * qualifier from the Koin scope given to invoke. The parameters are checked for null and otherwise
 * unused.
 */
package app.di;

import api.MetaApiService;
import app.interactor.ImInteractor;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CacheStoreDefinition extends Lambda implements Function2 {
    public static final CacheStoreDefinition INSTANCE = new CacheStoreDefinition();

    public CacheStoreDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The API service is resolved before DataStores. If either lookup fails, the error is
        // thrown out of invoke and no interactor is created.
        return new ImInteractor((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
