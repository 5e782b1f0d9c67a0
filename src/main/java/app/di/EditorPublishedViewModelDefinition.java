/*
 * Hands Koin a new EditorPublishedViewModel on each invoke, built from the scope's MetaRepository,
 * which is named by its full package rather than by an import.
 */
package app.di;

import api.MetaApiService;
import com.meta.box.ui.editor.published.EditorPublishedViewModel;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorPublishedViewModelDefinition extends Lambda<EditorPublishedViewModel> implements Function2<Scope, ParametersHolder, EditorPublishedViewModel> {
    /**
     * One shared instance; the class has no fields.
     */
    public static final EditorPublishedViewModelDefinition INSTANCE = new EditorPublishedViewModelDefinition();

    public EditorPublishedViewModelDefinition() {
        // Arity 2, matching Function2's scope and parameter holder.
        super(2);
    }

    @Override
    public EditorPublishedViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        // These checks throw on a null scope or holder before the repository lookup runs.
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The parameter holder is never read; only MetaRepository is fetched, without a qualifier.
        return new EditorPublishedViewModel((com.meta.box.data.repository.MetaRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(com.meta.box.data.repository.MetaRepository.class), null, null));
    }
}
