/*
 * Builds an ArchiveInteractor from the API service and DataStores, resolved without a qualifier in
 * the scope Koin hands to invoke. The injection parameters are ignored.
 */
package app.di;

import api.MetaApiService;
import app.interactor.ArchiveInteractor;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserDataDefinition extends Lambda implements Function2 {
    public static final UserDataDefinition INSTANCE = new UserDataDefinition();

    public UserDataDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The API service is looked up before DataStores. A missing definition for either throws,
        // and a registered object of another class fails at its cast; in both cases no interactor
        // is returned.
        return new ArchiveInteractor((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
