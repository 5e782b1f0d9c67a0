/*
 * Produces a CardGameDetailViewModel for Koin from three scope lookups: a MetaRepository, an
 * EdgeRecManager, and the object registered for GameWelfareDataSource, which the constructor
 * receives as a GameWelfareViewModelDelegate.
 */
package app.di;

import com.meta.box.data.repository.MetaRepository;
import app.interactor.EdgeRecManager;
import app.welfare.GameWelfareDataSource;
import app.welfare.GameWelfareViewModelDelegate;
import com.meta.box.ui.detail.card.CardGameDetailViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CardGameDetailViewModelDefinition extends Lambda<CardGameDetailViewModel> implements Function2<Scope, ParametersHolder, CardGameDetailViewModel> {
    /**
     * The class has no fields, so this one instance can answer every request.
     */
    public static final CardGameDetailViewModelDefinition INSTANCE = new CardGameDetailViewModelDefinition();

    public CardGameDetailViewModelDefinition() {
        super(2);
    }

    @Override
    public CardGameDetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // Both null checks run before any lookup. The holder passed in is never read, so a
        // caller's parameters have no effect on the result.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        // Whatever the GameWelfareDataSource definition produces must also be a
        // GameWelfareViewModelDelegate, or the cast in the return throws ClassCastException.
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved in order: MetaRepository, EdgeRecManager, GameWelfareViewModelDelegate. The
        // third is registered as the GameWelfareDataSource (AppModuleConfig) and is cast back.
        return new CardGameDetailViewModel((MetaRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaRepository.class), null, null), (EdgeRecManager) $this$viewModel.get(Reflection.getOrCreateKotlinClass(EdgeRecManager.class), null, null), (GameWelfareViewModelDelegate) $this$viewModel.get(Reflection.getOrCreateKotlinClass(GameWelfareDataSource.class), null, null));
    }
}
