/*
 * Produces a CircleNoticeViewModel on each invoke, using MetaApiService looked up from the given
 * Koin scope with no qualifier.
 */
package app.di;

import com.meta.box.ui.community.notice.CircleNoticeViewModel;

import api.MetaApiService;

public final class CircleNoticeViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final CircleNoticeViewModelDefinition instance = new CircleNoticeViewModelDefinition();

    public CircleNoticeViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        // checkNotNullParameter throws, naming the parameter, if a null scope or holder is passed
        // in.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Only the default MetaApiService binding is used, and a missing one makes Koin throw.
        return new CircleNoticeViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
