/*
 * Supplies a RankListViewModel for Koin, built around the MetaApiService of the resolving scope;
 * the holder is checked for null and then ignored.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editorschoice.top.RankListViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RankListViewModelDefinition extends Lambda<RankListViewModel> implements Function2<Scope, ParametersHolder, RankListViewModel> {
    /**
     * Stateless, so one instance is shared.
     */
    public static final RankListViewModelDefinition INSTANCE = new RankListViewModelDefinition();

    public RankListViewModelDefinition() {
        super(2);
    }

    @Override
    public RankListViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // One unqualified lookup; Koin's get throws if no MetaApiService is defined, so no
        // half-built view model is returned.
        return new RankListViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
