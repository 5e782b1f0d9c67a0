package app.di;

import com.meta.box.ui.search.SearchViewModel;

import api.MetaApiService;

/**
 * Builds a SearchViewModel from MetaApiService and DeviceInfo2, both resolved from the calling
 * scope. The parameters are only checked.
 */
public final class SearchViewModelDefinition extends yn.j_2 implements xn.p_2 {
    public static final SearchViewModelDefinition instance = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$viewModel = (op.b_2) koinScope;
        lp.a it = (lp.a) parametersHolder;
        yn.i_2.f($this$viewModel, "$this$viewModel");
        yn.i_2.f(it, "it");
        return new SearchViewModel((MetaApiService) $this$viewModel.a(yn.z_2.a(MetaApiService.class), null, null), (DeviceInfo2) $this$viewModel.a(yn.z_2.a(DeviceInfo2.class), null, null));
    }
}
