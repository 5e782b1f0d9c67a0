package app.di;

import api.MetaApiService;
import app.interactor.ArchiveInteractor;
import com.meta.box.ui.floatingball.FloatingBallViewModel;
import lp.ParametersHolder;
import op.b_2;
import xn.Function2;
import yn.Intrinsics;
import yn.Lambda;
import yn.Reflection;

/**
 * Builds FloatingBallViewModel from MetaApiService and ArchiveInteractor, in that constructor
 * order. ArchiveInteractor is a singleton declared in DataModuleDefinition, so every instance
 * shares it.
 */
public final class FloatingBallViewModelCreator extends Lambda implements Function2 {
    public static final FloatingBallViewModelCreator instance = new FloatingBallViewModelCreator();

    public FloatingBallViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        b_2 viewModel = (b_2) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.f(viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new FloatingBallViewModel((MetaApiService) viewModel.a(Reflection.a(MetaApiService.class), null, null), (ArchiveInteractor) viewModel.a(Reflection.a(ArchiveInteractor.class), null, null));
    }
}
