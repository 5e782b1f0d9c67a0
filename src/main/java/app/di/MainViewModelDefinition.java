/*
 * Koin viewModel factory producing a MainViewModel. Each call null-checks the scope and parameter
 * holder, then resolves eight collaborators from the scope by Kotlin class with no qualifier and
 * no parameters; none comes from the parameter holder.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.ArchiveInteractor;
import app.interactor.EditorInteractor;
import app.interactor.FriendInteractor;
import app.interactor.GameCircleInteractor;
import app.interactor.ImInteractor;
import app.kv.DataStores;
import com.meta.box.ui.main.MainViewModel;

public final class MainViewModelDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        // Arity two matches Function2's receiver and parameters; one shared INSTANCE is enough
        // because the class keeps no state.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        org.koin.core.scope.Scope viewModel = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder it = (org.koin.core.parameter.ParametersHolder) parameters;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Arguments are resolved left to right in MainViewModel's constructor order. A missing
        // definition for an earlier type, such as ImInteractor, throws before any later lookup
        // runs. DataStores and MetaApiService are resolved last, after the six interactors.
        return new MainViewModel((ImInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ImInteractor.class), null, null), (GameCircleInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GameCircleInteractor.class), null, null), (EditorInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditorInteractor.class), null, null), (AccountInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (FriendInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null), (ArchiveInteractor) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, null), (DataStores) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (MetaApiService) viewModel.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
