package app.di;

import com.meta.box.ui.im.ConversationListViewModel;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.ImInteractor;

/**
 * Builds a ConversationListViewModel from MetaApiService, ImInteractor and AccountInteractor. None
 * of them is qualified, and the parameters are not used.
 */
public final class ConversationListViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final ConversationListViewModelDefinition instance = new ConversationListViewModelDefinition();

    public ConversationListViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new ConversationListViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (ImInteractor) $this$viewModel.a(yn.z_2.a(ImInteractor.class), null, null), (AccountInteractor) $this$viewModel.a(yn.z_2.a(AccountInteractor.class), null, null));
    }
}
