/*
 * Builds a PublishPostViewModel from four scope lookups: MetaApiService, DataStores,
 * AccountInteractor and PostPublisher. All are unqualified and take no parameters, and they run
 * once the scope and holder pass their null checks.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.PostPublisher;
import app.kv.DataStores;
import com.meta.box.ui.community.post.PublishPostViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PublishPostViewModelDefinition extends Lambda<PublishPostViewModel> implements Function2<Scope, ParametersHolder, PublishPostViewModel> {
    public static final PublishPostViewModelDefinition INSTANCE = new PublishPostViewModelDefinition();

    /**
     * Arity 2, matching the two arguments of invoke.
     */
    public PublishPostViewModelDefinition() {
        super(2);
    }

    @Override
    public PublishPostViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups happen in argument order. For example, if PostPublisher has no definition, the
        // first three are already resolved when get throws, and no view model is returned.
        return new PublishPostViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) $this$viewModel.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null), (AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (PostPublisher) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PostPublisher.class), null, null));
    }
}
