/*
 * Single-instance definition that builds a VirtualSpaceInteractor from two parts: the AppDatabase,
 * fetched through ScopeLookup with the scope and parameters, and MetaApiService, resolved directly
 * from the scope.
 */
package app.di;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.local.AppDatabase;

import api.MetaApiService;
import app.interactor.VirtualSpaceInteractor;

public final class DatabaseRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DatabaseRepositoryDefinition instance = new DatabaseRepositoryDefinition();

    public DatabaseRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        // AppDatabase is bound as a singleton in DataModule2, so that module must be loaded or
        // this lookup fails.
        AppDatabase database = (AppDatabase) ScopeLookup.get($this$single, "$this$single", (org.koin.core.parameter.ParametersHolder) parametersHolder, "it", AppDatabase.class, null, null);
        MetaApiService metaApiService = (MetaApiService) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MetaApiService.class), null, null);
        GameDownloaderInteractor gameDownloaderInteractor = (GameDownloaderInteractor) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GameDownloaderInteractor.class), null, null);
        return new VirtualSpaceInteractor(database, metaApiService);
    }
}
