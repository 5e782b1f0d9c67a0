/*
 * Creates an ArticleDetailViewModel for Koin from a MetaApiService and an AccountInteractor
 * resolved from the calling scope; the parameter holder is checked for null, but its values are
 * never used.
 */
package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import com.meta.box.ui.community.article.ArticleDetailViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ArticleDetailViewModelDefinition extends Lambda<ArticleDetailViewModel> implements Function2<Scope, ParametersHolder, ArticleDetailViewModel> {
    public static final ArticleDetailViewModelDefinition INSTANCE = new ArticleDetailViewModelDefinition();

    public ArticleDetailViewModelDefinition() {
        // Arity 2, for the scope and the parameter holder.
        super(2);
    }

    @Override
    public ArticleDetailViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // MetaApiService is fetched first; if it has no definition, the exception ends the call
        // before AccountInteractor is looked up.
        return new ArticleDetailViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (AccountInteractor) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null));
    }
}
