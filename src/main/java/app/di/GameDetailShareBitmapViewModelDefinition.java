/*
 * Supplies a GameDetailShareBitmapViewModel built with the LoginCallbackHolder found in the Koin
 * scope; the parameters holder is null-checked but not read.
 */
package app.di;

import com.meta.box.ui.detail.sharev2.GameDetailShareBitmapViewModel;

import oauth.LoginCallbackHolder;

public final class GameDetailShareBitmapViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final GameDetailShareBitmapViewModelDefinition instance = new GameDetailShareBitmapViewModelDefinition();

    public GameDetailShareBitmapViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // LoginCallbackHolder comes from the scope by type, so this view model receives whatever
        // instance that binding yields; Koin throws if no binding exists.
        return new GameDetailShareBitmapViewModel((LoginCallbackHolder) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginCallbackHolder.class), null, null));
    }
}
