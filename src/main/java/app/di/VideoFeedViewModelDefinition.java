/*
 * Builds a VideoFeedViewModel from four unqualified scope lookups: MetaRepository, the account
 * interactor, the game downloader interactor and DataStores. Each invoke returns a new view model.
 * The injection parameters are checked for null but never read.
 */
package app.di;

import com.meta.box.data.repository.MetaRepository;
import app.interactor.AccountInteractor;
import app.kv.DataStores;
import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.ui.videofeed.VideoFeedViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VideoFeedViewModelDefinition extends Lambda implements Function2 {
    public static final VideoFeedViewModelDefinition INSTANCE = new VideoFeedViewModelDefinition();

    public VideoFeedViewModelDefinition() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object parameters) {
        Scope koinScope = (Scope) scope;
        ParametersHolder parametersHolder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(koinScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Lookup order follows the arguments, with the repository first and DataStores last. The
        // repository is fetched by its own type, so it resolves to whatever unqualified definition
        // Koin has for MetaRepository. If there is none, the lookup throws before the later
        // lookups run.
        return new VideoFeedViewModel((MetaRepository) koinScope.get(Reflection.getOrCreateKotlinClass(MetaRepository.class), null, null), (AccountInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null), (GameDownloaderInteractor) koinScope.get(Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, null), (DataStores) koinScope.get(Reflection.getOrCreateKotlinClass(DataStores.class), null, null));
    }
}
