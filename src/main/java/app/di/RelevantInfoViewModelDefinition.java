/*
 * Function2 lambda whose invoke casts its arguments and null-checks them. It then does one typed
 * lookup keyed on the MetaRepository KClass, with no qualifier or parameters.
 */
package app.di;

import com.meta.box.ui.detail.relevant.RelevantInfoViewModule;

import api.MetaApiService;

/**
 * Builds a RelevantInfoViewModule from the MetaRepository in the calling scope. The parameters are
 * only checked.
 */
public final class RelevantInfoViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * This is the only instance, and the class keeps no state between calls.
     */
    public static final RelevantInfoViewModelDefinition instance = new RelevantInfoViewModelDefinition();

    public RelevantInfoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Koin throws if MetaRepository has no binding visible from this scope, and the view model
        // is then never built.
        return new RelevantInfoViewModule((com.meta.box.data.repository.MetaRepository) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(com.meta.box.data.repository.MetaRepository.class), null, null));
    }
}
