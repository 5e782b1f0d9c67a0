/*
 * Creates a FriendApplyViewModel for Koin with one injected dependency: the MetaApiService from
 * the calling scope.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.im.friendapply.FriendApplyViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class FriendApplyViewModelDefinition extends Lambda<FriendApplyViewModel> implements Function2<Scope, ParametersHolder, FriendApplyViewModel> {
    public static final FriendApplyViewModelDefinition INSTANCE = new FriendApplyViewModelDefinition();

    public FriendApplyViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public FriendApplyViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // A null scope or parameter holder fails here, before the lookup. Nothing else reads the
        // holder.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup passes no qualifier and no parameters, so Koin throws if no unqualified
        // MetaApiService definition is reachable.
        return new FriendApplyViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
