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
 * Builds AddGameViewModel from MetaApiService and CommonParams.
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
        // CommonParams is requested only after MetaApiService resolves. Neither lookup uses a
        // qualifier, and the passed parameters are not read.
        return new AddGameViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (CommonParams) $this$viewModel.get(Reflection.getOrCreateKotlinClass(CommonParams.class), null, null));
    }
}
