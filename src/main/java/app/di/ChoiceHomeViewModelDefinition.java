/*
 * Gives Koin a fresh ChoiceHomeViewModel on each call, built from the API service and the
 * PlayedGameSource found in the scope passed to invoke. Neither lookup uses a qualifier or
 * parameters.
 */
package app.di;

import api.MetaApiService;
import home.PlayedGameSource;
import com.meta.box.ui.editorschoice.choice.ChoiceHomeViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class ChoiceHomeViewModelDefinition extends Lambda implements Function2 {
    public static final ChoiceHomeViewModelDefinition INSTANCE = new ChoiceHomeViewModelDefinition();

    public ChoiceHomeViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Left-to-right evaluation fetches the API service first. A missing PlayedGameSource
        // throws after that lookup has already run, and no view model is returned.
        return new ChoiceHomeViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (PlayedGameSource) koinScope.get(Reflection.getOrCreateKotlinClass(PlayedGameSource.class), null, null));
    }
}
