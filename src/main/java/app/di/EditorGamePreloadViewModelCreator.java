package app.di;

import app.interactor.EditorInteractor;
import com.meta.box.function.metaverse.MetaVerseViewModel;
import com.meta.box.ui.main.EditorGamePreloadViewModel;
import lp.ParametersHolder;
import op.b_2;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Builds EditorGamePreloadViewModel from EditorInteractor, a singleton declared in
 * DataModuleDefinition, then MetaVerseViewModel, each requested by class.
 */
public final class EditorGamePreloadViewModelCreator extends Lambda implements Function2 {
    public static final EditorGamePreloadViewModelCreator instance = new EditorGamePreloadViewModelCreator();

    public EditorGamePreloadViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        // Argument order must match the constructor, and a wrongly typed entry fails its cast.
        return new EditorGamePreloadViewModel((EditorInteractor) viewModel.a(Reflection.a(EditorInteractor.class), null, null), (MetaVerseViewModel) viewModel.a(Reflection.a(MetaVerseViewModel.class), null, null));
    }
}
