/*
 * Koin viewModel factory that builds a RealNameViewModelV3 from the scope's MetaApiService and
 * AccountInteractor, both resolved unqualified and without parameters.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.realname.RealNameViewModelV3;

public final class RealNameViewModelDefinition2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RealNameViewModelDefinition2 INSTANCE = new RealNameViewModelDefinition2();

    public RealNameViewModelDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
        // The scope and parameter holder are rejected if null before any lookup; the holder is not
        // used afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // MetaApiService is resolved before AccountInteractor, matching the constructor; if either
        // lacks a definition, Koin throws instead of returning null.
        return new RealNameViewModelV3((MetaApiService) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
