/*
 * Builds a FloatingBallViewModel from two scope lookups, the API service and then the
 * ArchiveInteractor, after null-checking both arguments. The parameter holder carries nothing the
 * constructor uses.
 */
package app.di;

import api.MetaApiService;
import app.interactor.ArchiveInteractor;
import com.meta.box.ui.floatingball.FloatingBallViewModel;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FloatingBallViewModelCreator extends Lambda implements Function2 {
    public static final FloatingBallViewModelCreator instance = new FloatingBallViewModelCreator();

    public FloatingBallViewModelCreator() {
        super(2);
    }

    @Override
    public final Object invoke(Object receive, Object receive2) {
        Scope viewModel = (Scope) receive;
        ParametersHolder it = (ParametersHolder) receive2;
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // ArchiveInteractor resolves to the singleton DataModuleDefinition builds with
        // UserDataDefinition, so every view model made here shares that one instance, while each
        // call still returns a new view model.
        return new FloatingBallViewModel((MetaApiService) viewModel.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (ArchiveInteractor) viewModel.get(Reflection.getOrCreateKotlinClass(ArchiveInteractor.class), null, null));
    }
}
