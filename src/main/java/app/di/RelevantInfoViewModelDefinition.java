package app.di;

import com.meta.box.ui.detail.relevant.RelevantInfoViewModule;

import api.MetaApiService;

/**
 * Builds a RelevantInfoViewModule from the MetaApiService in the calling scope. The parameters are
 * only checked.
 */
public final class RelevantInfoViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final RelevantInfoViewModelDefinition instance = new RelevantInfoViewModelDefinition();

    public RelevantInfoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new RelevantInfoViewModule((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null));
    }
}
