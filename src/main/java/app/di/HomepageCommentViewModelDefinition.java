/*
 * Constructs a HomepageCommentViewModel for Koin around the MetaApiService resolved from the
 * calling scope, with no qualifier and no parameters forwarded.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.community.homepage.comment.HomepageCommentViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomepageCommentViewModelDefinition extends Lambda<HomepageCommentViewModel> implements Function2<Scope, ParametersHolder, HomepageCommentViewModel> {
    public static final HomepageCommentViewModelDefinition INSTANCE = new HomepageCommentViewModelDefinition();

    public HomepageCommentViewModelDefinition() {
        super(2);
    }

    @Override
    public HomepageCommentViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // Both arguments are checked for null before the lookup; the holder is not read
        // afterwards.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // A missing MetaApiService definition makes get throw, so no view model is returned.
        return new HomepageCommentViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
