/*
 * Builds a KeFuInteractor from four unqualified scope lookups: the API service, DataStores, the
 * account interactor and DeviceInfo2. Parameters passed at injection are checked for null and then
 * ignored.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.KeFuInteractor;
import app.kv.DataStores;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ReportServiceDefinition extends Lambda implements Function2 {
    public static final ReportServiceDefinition INSTANCE = new ReportServiceDefinition();

    public ReportServiceDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookups run in argument order, so DeviceInfo2 is resolved last. A failure at any of the
        // four throws out of invoke after the earlier ones have run, and no interactor is created.
        return new KeFuInteractor((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (DeviceInfo2) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null));
    }
}
