/*
 * Koin definition whose invoke casts the scope and parameters holder, checks both for null, and
 * builds a ChatSettingViewModel from three services resolved from the scope by their KClass.
 */
package app.di;

import com.meta.box.ui.im.chatsetting.ChatSettingViewModel;

import api.MetaApiService;
import app.interactor.FriendInteractor;
import app.interactor.ImInteractor;

public final class ChatSettingViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ChatSettingViewModelDefinition instance = new ChatSettingViewModelDefinition();

    public ChatSettingViewModelDefinition() {
        // Arity 2 matches the Function2 contract, with the scope first and the parameters second.
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$viewModel = (org.koin.core.scope.Scope) koinScope;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parametersHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Arguments follow the constructor order MetaApiService, ImInteractor, FriendInteractor.
        // Each lookup uses the default binding, and Koin throws if a type has none.
        return new ChatSettingViewModel((MetaApiService) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (ImInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImInteractor.class), null, null), (FriendInteractor) $this$viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null));
    }
}
