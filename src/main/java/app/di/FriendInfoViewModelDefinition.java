/*
 * Koin definition that creates a FriendInfoViewModel with MetaApiService resolved from the scope
 * passed to invoke.
 */
package app.di;

import com.meta.box.ui.im.friendadd.FriendInfoViewModel;

import api.MetaApiService;

public final class FriendInfoViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final FriendInfoViewModelDefinition instance = new FriendInfoViewModelDefinition();

    public FriendInfoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        // The casts come first because Function2 delivers both arguments as Object; the null
        // checks that follow turn a null argument into a failure naming that parameter.
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return new FriendInfoViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
