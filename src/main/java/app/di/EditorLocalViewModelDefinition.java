/*
 * Supplies Koin with an EditorLocalViewModel built around one MetaApiService from the scope; the
 * class is stateless, so INSTANCE is reused for every request.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editor.local.EditorLocalViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorLocalViewModelDefinition extends Lambda<EditorLocalViewModel> implements Function2<Scope, ParametersHolder, EditorLocalViewModel> {
    public static final EditorLocalViewModelDefinition INSTANCE = new EditorLocalViewModelDefinition();

    public EditorLocalViewModelDefinition() {
        super(2);
    }

    @Override
    public EditorLocalViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // Nulls are rejected here, before any lookup.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // If no unqualified MetaApiService is defined, Koin's get throws and no view model is
        // created.
        return new EditorLocalViewModel((MetaApiService) $this$viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null));
    }
}
