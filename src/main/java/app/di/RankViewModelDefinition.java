/*
 * Makes a RankViewModel from the single MetaApiService it looks up in the scope, after rejecting a
 * null scope or parameter holder.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editorschoice.top.RankViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RankViewModelDefinition extends Lambda<RankViewModel> implements Function2<Scope, ParametersHolder, RankViewModel> {
    public static final RankViewModelDefinition INSTANCE = new RankViewModelDefinition();

    /**
     * Arity 2, for the scope and the holder.
     */
    public RankViewModelDefinition() {
        super(2);
    }

    @Override
    public RankViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // No qualifier and no parameters go to get, so the default MetaApiService definition is
        // used.
        return new RankViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
