package app.di;

import api.MetaApiService;
import com.meta.box.ui.community.game.AddGameViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AddGameViewModel from MetaApiService and ConfigProvider.
 */
public final class AddGameViewModelDefinition extends Lambda<AddGameViewModel> implements Function2<Scope, ParametersHolder, AddGameViewModel> {
    public static final AddGameViewModelDefinition INSTANCE = new AddGameViewModelDefinition();

    public AddGameViewModelDefinition() {
        super(2);
    }

    @Override
    public AddGameViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // ConfigProvider is requested only after MetaApiService resolves. Neither lookup uses a
        // qualifier, and the passed parameters are not read.
        return new AddGameViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (ConfigProvider) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ConfigProvider.class), null, null));
    }
}
