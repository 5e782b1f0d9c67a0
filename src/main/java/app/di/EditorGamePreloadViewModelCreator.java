/*
 * Builds an EditorGamePreloadViewModel from a Koin scope. After rejecting a null scope or
 * parameter holder, it resolves an EditorInteractor and a second view model by class and passes
 * them in that order. The parameter holder is checked but never read.
 */
package app.di;

import app.interactor.EditorInteractor;
import com.meta.box.function.metaverse.MetaVerseViewModel;
import com.meta.box.ui.main.EditorGamePreloadViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorGamePreloadViewModelCreator extends Lambda implements Function2 {
    public static final EditorGamePreloadViewModelCreator instance = new EditorGamePreloadViewModelCreator();

    public EditorGamePreloadViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // EditorInteractor is the singleton DataModuleDefinition registers. Each call builds a new
        // view model around whatever the scope holds.
        return new EditorGamePreloadViewModel((EditorInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(EditorInteractor.class), null, null), (MetaVerseViewModel) viewModel.get(Reflection.getOrCreateKotlinClass(MetaVerseViewModel.class), null, null));
    }
}
