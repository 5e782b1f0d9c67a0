/*
 * Gives Koin a new HomepageArticleViewModel on each call, wrapping the API service resolved
 * without a qualifier from the invoking scope.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.community.homepage.article.HomepageArticleViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomepageArticleViewModelDefinition extends Lambda implements Function2 {
    public static final HomepageArticleViewModelDefinition INSTANCE = new HomepageArticleViewModelDefinition();

    public HomepageArticleViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        // Both null checks run before the lookup, so a null scope or holder fails without touching
        // the container.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If the scope has no API service registered, this lookup throws.
        return new HomepageArticleViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
