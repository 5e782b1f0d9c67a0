/*
 * Creates an EditorsChoiceMoreViewModel for Koin and gives it the unqualified MetaApiService of
 * the resolving scope; the holder is checked for null and not read otherwise.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editorschoice.more.EditorsChoiceMoreViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorsChoiceMoreViewModelDefinition extends Lambda<EditorsChoiceMoreViewModel> implements Function2<Scope, ParametersHolder, EditorsChoiceMoreViewModel> {
    public static final EditorsChoiceMoreViewModelDefinition INSTANCE = new EditorsChoiceMoreViewModelDefinition();

    public EditorsChoiceMoreViewModelDefinition() {
        // Arity 2, for the scope and the holder.
        super(2);
    }

    @Override
    public EditorsChoiceMoreViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Koin's get throws when no MetaApiService definition exists, and this line passes that
        // failure on to whoever requested the view model.
        return new EditorsChoiceMoreViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
