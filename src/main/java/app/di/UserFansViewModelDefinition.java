/*
 * Creates a UserFansViewModel, which takes no dependencies, so invoke reads nothing from the scope
 * or parameters after null-checking them.
 */
package app.di;

import com.meta.box.ui.community.fans.UserFansViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserFansViewModelDefinition extends Lambda implements Function2 {
    /**
     * The shared INSTANCE holds no state.
     */
    public static final UserFansViewModelDefinition INSTANCE = new UserFansViewModelDefinition();

    public UserFansViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Every call returns a new view model; no instance is cached here.
        return new UserFansViewModel();
    }
}
