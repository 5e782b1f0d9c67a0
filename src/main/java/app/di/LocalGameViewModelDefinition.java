/*
 * Creates a LocalGameViewModel from the scope's MetaApiService and MyGameDao, each resolved
 * without a qualifier or parameters, once the scope and holder pass their null checks.
 */
package app.di;

import api.MetaApiService;
import app.data.local.MyGameDao;
import com.meta.box.ui.virtualspace.local.LocalGameViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class LocalGameViewModelDefinition extends Lambda<LocalGameViewModel> implements Function2<Scope, ParametersHolder, LocalGameViewModel> {
    public static final LocalGameViewModelDefinition INSTANCE = new LocalGameViewModelDefinition();

    public LocalGameViewModelDefinition() {
        // Arity 2, for the scope and the holder.
        super(2);
    }

    @Override
    public LocalGameViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The service lookup runs first, so a missing MyGameDao fails only after MetaApiService is
        // resolved, and the view model is never built.
        return new LocalGameViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (MyGameDao) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MyGameDao.class), null, null));
    }
}
