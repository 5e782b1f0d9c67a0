/*
 * Supplies a GameDetailInOutViewModel built from a MetaRepository, an EdgeRecManager and a
 * GameWelfareDataSource taken from the calling scope; the parameter holder is checked for null,
 * but its contents are not used.
 */
package app.di;

import com.meta.box.data.repository.MetaRepository;
import app.interactor.EdgeRecManager;
import app.welfare.GameWelfareDataSource;
import com.meta.box.ui.detail.inout.GameDetailInOutViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class GameDetailInOutViewModelDefinition extends Lambda<GameDetailInOutViewModel> implements Function2<Scope, ParametersHolder, GameDetailInOutViewModel> {
    /**
     * The class has no fields, so this one instance can answer every request.
     */
    public static final GameDetailInOutViewModelDefinition INSTANCE = new GameDetailInOutViewModelDefinition();

    public GameDetailInOutViewModelDefinition() {
        // Arity 2 matches the scope and holder that invoke takes.
        super(2);
    }

    @Override
    public GameDetailInOutViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // The null checks come first, so a null scope or holder throws before any of the three
        // lookups.
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved left to right: MetaRepository, EdgeRecManager, then GameWelfareDataSource.
        // AppModuleConfig registers a GameWelfareDataSource definition.
        return new GameDetailInOutViewModel((MetaRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaRepository.class), null, null), (EdgeRecManager) $this$viewModel.get(Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, null), (GameWelfareDataSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GameWelfareDataSource.class), null, null));
    }
}
