/*
 * Creates a BuildConfigViewModel for Koin and hands it the AppDatabase resolved from the calling
 * scope; nothing else is injected.
 */
package app.di;

import com.meta.box.data.local.AppDatabase;
import com.meta.box.ui.developer.viewmodel.BuildConfigViewModel;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class BuildConfigViewModelDefinition extends Lambda<BuildConfigViewModel> implements Function2<Scope, ParametersHolder, BuildConfigViewModel> {
    public static final BuildConfigViewModelDefinition INSTANCE = new BuildConfigViewModelDefinition();

    public BuildConfigViewModelDefinition() {
        super(2);
    }

    @Override // functions.Function2
    public BuildConfigViewModel invoke(Scope koinScope, ParametersHolder parametersHolder) {
        // Both checks throw before any lookup when Koin passes a null scope or parameter holder.
        // Beyond this check, the holder is unused.
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier or parameters, so it yields whatever unqualified
        // AppDatabase definition the scope can reach.
        return new BuildConfigViewModel((AppDatabase) koinScope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
