/*
 * Function2 lambda for Koin. invoke casts the untyped scope and holder, verifies that neither is
 * null, then performs two typed lookups and passes the results to the SearchViewModel constructor.
 */
package app.di;

import com.meta.box.ui.search.SearchViewModel;

import api.MetaApiService;

/**
 * Builds a SearchViewModel from MetaApiService and CommonParams, both resolved from the calling
 * scope. The parameters are only checked.
 */
public final class SearchViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final SearchViewModelDefinition instance = new SearchViewModelDefinition();

    public SearchViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // CommonParams has no import, so the name resolves within package app.di. Its binding must
        // exist in Koin or the lookup throws.
        return new SearchViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (CommonParams) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CommonParams.class), null, null));
    }
}
