/*
 * Builds a GameDownloadViewModel from three scope lookups: the API service, the game downloader
 * interactor and DataStores. Each invoke makes a new view model. The injection parameters are
 * checked for null but otherwise ignored.
 */
package app.di;

import api.MetaApiService;
import app.kv.DataStores;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.ui.videofeed.GameDownloadViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GameDownloadViewModelDefinition extends Lambda implements Function2 {
    public static final GameDownloadViewModelDefinition INSTANCE = new GameDownloadViewModelDefinition();

    public GameDownloadViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Java evaluates the arguments left to right, so the downloader interactor is resolved
        // after the API service and before DataStores. Any failed lookup throws out of invoke, and
        // no view model is made.
        return new GameDownloadViewModel((MetaApiService) koinScope.get(Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null), (GameDownloaderInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
