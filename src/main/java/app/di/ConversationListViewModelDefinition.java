/*
 * Koin definition for ConversationListViewModel. After null checks on the scope and parameters
 * holder, it resolves MetaApiService, ImInteractor and AccountInteractor from the scope and passes
 * them in that order.
 */
package app.di;

import com.meta.box.ui.im.ConversationListViewModel;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.ImInteractor;

public final class ConversationListViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ConversationListViewModelDefinition instance = new ConversationListViewModelDefinition();

    public ConversationListViewModelDefinition() {
        // Arity 2 declares the scope and parameters arguments that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Each get keys on the KClass made by getOrCreateKotlinClass, with no qualifier, so a
        // named binding of these types is not picked up.
        return new ConversationListViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (ImInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImInteractor.class), null, null), (AccountInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
