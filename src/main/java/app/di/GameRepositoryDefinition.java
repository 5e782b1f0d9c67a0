/*
 * Resolves MetaApiService through ScopeLookup, then DataStores by type, and hands the API service
 * together with the DataStores QR domain store to a new TTaiInteractor.
 */
package app.di;

import api.MetaApiService;
import app.interactor.TTaiInteractor;
import app.kv.DataStores;

/**
 * Builds a TTaiInteractor from MetaApiService and the QrDomainStore held by DataStores (the store TTaiInteractor writes the trusted-domain config to).
 */
public final class GameRepositoryDefinition extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final GameRepositoryDefinition instance = new GameRepositoryDefinition();

    public GameRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        org.koin.core.scope.Scope $this$single = (org.koin.core.scope.Scope) koinScope;
        MetaApiService metaApiService = (MetaApiService) ScopeLookup.get($this$single, "$this$single", (org.koin.core.parameter.ParametersHolder) parametersHolder, "it", MetaApiService.class, null, null);
        // DataStores is declared as a singleton in DataModule2, so every call here reads the same
        // DataStores instance.
        DataStores dataStores = (DataStores) $this$single.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DataStores.class), null, null);
        // Only the QR domain store is passed on, not the whole DataStores.
        return new TTaiInteractor(metaApiService, dataStores.getQrDomainStore());
    }
}
