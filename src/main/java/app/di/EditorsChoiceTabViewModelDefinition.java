/*
 * Builds an EditorsChoiceTabViewModel, which has no dependencies, so invoke uses the scope only
 * for its null check.
 */
package app.di;

import com.meta.box.ui.editorschoice.EditorsChoiceTabViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EditorsChoiceTabViewModelDefinition extends Lambda implements Function2 {
    public static final EditorsChoiceTabViewModelDefinition INSTANCE = new EditorsChoiceTabViewModelDefinition();

    public EditorsChoiceTabViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Neither the scope nor the parameters feed the constructor. Each call still returns a new
        // view model rather than a shared one.
        return new EditorsChoiceTabViewModel();
    }
}
