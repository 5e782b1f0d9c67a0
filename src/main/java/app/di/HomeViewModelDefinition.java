/*
 * Builds a HomeViewModel from five dependencies looked up in the scope Koin passes in: DataStores,
 * the API service, DeviceInfo2, EdgeRecManager and PlayedGameSource. No qualifier is used, the
 * injection parameters are never read, and each call returns a new view model.
 */
package app.di;

import api.MetaApiService;
import app.interactor.DeviceInfo2;
import app.interactor.EdgeRecManager;
import app.kv.DataStores;
import home.PlayedGameSource;
import com.meta.box.ui.home.HomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomeViewModelDefinition extends Lambda implements Function2 {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition();

    public HomeViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookups follow argument order, DataStores first and PlayedGameSource last. A failure at
        // any step throws after the earlier lookups have already run, and no view model is made.
        return new HomeViewModel((DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DeviceInfo2) koinScope.get(Reflection.getOrCreateKotlinClass(DeviceInfo2.class), null, null), (EdgeRecManager) koinScope.get(Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, null), (PlayedGameSource) koinScope.get(Reflection.getOrCreateKotlinClass(PlayedGameSource.class), null, null));
    }
}
