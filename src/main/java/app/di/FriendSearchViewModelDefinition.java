/*
 * Creates a FriendSearchViewModel for Koin and injects only the MetaApiService that the calling
 * scope resolves.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.im.friendsearch.FriendSearchViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * The single INSTANCE holds no state, so it can be reused for every creation.
 */
public final class FriendSearchViewModelDefinition extends Lambda<FriendSearchViewModel> implements Function2<Scope, ParametersHolder, FriendSearchViewModel> {
    public static final FriendSearchViewModelDefinition INSTANCE = new FriendSearchViewModelDefinition();

    public FriendSearchViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public FriendSearchViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup passes null for both qualifier and parameters, so the scope supplies its
        // unqualified MetaApiService or Koin throws. No view model is built in that case.
        return new FriendSearchViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
