package app.di;

import com.meta.box.function.metaverse.MetaVerseViewModel;
import functions.Function2;
import parameters.ParametersHolder;
import runtime.Intrinsics;
import runtime.Lambda;
import scope.KoinScope;

public final class MetaVerseViewModelDefinition extends Lambda implements Function2<KoinScope, ParametersHolder, MetaVerseViewModel> {
    public static final MetaVerseViewModelDefinition INSTANCE = new MetaVerseViewModelDefinition();

    public MetaVerseViewModelDefinition() {
        super(2);
    }

    /**
     * Takes nothing from the scope. Each call returns a new MetaVerseViewModel, and caller
     * parameters are not read.
     */
    @Override // functions.Function2
    public MetaVerseViewModel invoke(KoinScope koinScope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        return new MetaVerseViewModel();
    }
}
