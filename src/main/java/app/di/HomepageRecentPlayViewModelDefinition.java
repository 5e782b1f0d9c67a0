/*
 * Gives Koin a HomepageRecentPlayViewModel made from the one MetaApiService dependency looked up
 * in the scope; INSTANCE is shared because the class keeps no state.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.community.homepage.recentplay.HomepageRecentPlayViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomepageRecentPlayViewModelDefinition extends Lambda<HomepageRecentPlayViewModel> implements Function2<Scope, ParametersHolder, HomepageRecentPlayViewModel> {
    public static final HomepageRecentPlayViewModelDefinition INSTANCE = new HomepageRecentPlayViewModelDefinition();

    public HomepageRecentPlayViewModelDefinition() {
        super(2);
    }

    @Override
    public HomepageRecentPlayViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // Throws on a null scope or holder before the scope is touched.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unqualified get with null parameters; the incoming holder is never passed along.
        return new HomepageRecentPlayViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
