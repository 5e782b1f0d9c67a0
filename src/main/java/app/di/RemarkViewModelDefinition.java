/*
 * Builds a RemarkViewModel from MetaApiService and FriendInteractor, both resolved by type from
 * the scope given to invoke.
 */
package app.di;

import com.meta.box.ui.im.chatsetting.RemarkViewModel;

import api.MetaApiService;
import app.interactor.FriendInteractor;

public final class RemarkViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RemarkViewModelDefinition instance = new RemarkViewModelDefinition();

    /**
     * Arity two covers the scope and the parameters.
     */
    public RemarkViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The lookups run left to right in the constructor's parameter order. The parameters
        // holder is checked above but is not passed to either lookup.
        return new RemarkViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (FriendInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null));
    }
}
