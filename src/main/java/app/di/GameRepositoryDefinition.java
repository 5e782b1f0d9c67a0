package app.di;

import api.MetaApiService;
import app.interactor.TTaiInteractor;
import app.kv.DataStores;
import app.kv.ShortcutStore;

/**
 * Builds a TTaiInteractor from MetaApiService and the ShortcutStore held by DataStores.
 */
public final class GameRepositoryDefinition extends yn.j_2 implements xn.p_2 {
    public static final GameRepositoryDefinition instance = new GameRepositoryDefinition();

    public GameRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        MetaApiService metaApiService = (MetaApiService) ScopeHelper.checkedGet($this$single, "$this$single", (lp.a) parametersHolder, "it", MetaApiService.class, null, null);
        DataStores dataStores = (DataStores) $this$single.a(yn.z_2.a(DataStores.class), null, null);
        // The store value is read once, when the instance is created.
        return new TTaiInteractor(metaApiService, (ShortcutStore) dataStores.shortcutStore.getValue());
    }
}
