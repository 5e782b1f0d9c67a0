/*
 * Builds a ParentalViewModel from three scope lookups, the API service, AccountInteractor and
 * DataStores, passed in that order after the scope and parameter holder are checked for null.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.kv.DataStores;
import com.meta.box.ui.parental.ParentalViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ParentalViewModelCreator extends Lambda implements Function2 {
    public static final ParentalViewModelCreator instance = new ParentalViewModelCreator();

    public ParentalViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // DataStores is not declared in DataModuleDefinition, so it must come from another module
        // loaded into the same Koin app; AccountInteractor is the data-module singleton.
        return new ParentalViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (DataStores) viewModel.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
