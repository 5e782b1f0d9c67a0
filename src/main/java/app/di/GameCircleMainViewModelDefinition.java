/*
 * Builds a GameCircleMainViewModel with its no-argument constructor. The scope and parameters are
 * only checked for null, and nothing is resolved from Koin.
 */
package app.di;

import com.meta.box.ui.community.main.GameCircleMainViewModel;

public final class GameCircleMainViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final GameCircleMainViewModelDefinition instance = new GameCircleMainViewModelDefinition();

    public GameCircleMainViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // A new view model is returned on every invoke, and this definition keeps no reference to
        // it.
        return new GameCircleMainViewModel();
    }
}
