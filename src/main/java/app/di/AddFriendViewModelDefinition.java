/*
 * Builds an AddFriendViewModel for Koin from two dependencies looked up in the calling scope: a
 * MetaApiService and a DataStores instance. The shared INSTANCE holds no state, so one object
 * serves every creation.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.im.friendadd.AddFriendViewModel;
import kotlin.jvm.functions.Function2;
import app.kv.DataStores;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class AddFriendViewModelDefinition extends Lambda<AddFriendViewModel> implements Function2<Scope, ParametersHolder, AddFriendViewModel> {
    public static final AddFriendViewModelDefinition INSTANCE = new AddFriendViewModelDefinition();

    public AddFriendViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public AddFriendViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both lookups pass no qualifier and no parameters, so each resolves the unqualified
        // definition of its class, and Koin throws if either is missing. The parameter holder is
        // checked above but never read.
        return new AddFriendViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
