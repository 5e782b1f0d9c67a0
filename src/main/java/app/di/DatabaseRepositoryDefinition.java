package app.di;

import com.meta.box.data.interactor.GameDownloaderInteractor;
import com.meta.box.data.local.AppDatabase;

import api.MetaApiService;
import app.interactor.VirtualSpaceInteractor;

/**
 * Builds a VirtualSpaceInteractor from AppDatabase and MetaApiService. AppDatabase is declared in
 * DataModule2.
 */
public final class DatabaseRepositoryDefinition extends yn.j_2 implements xn.p_2 {
    public static final DatabaseRepositoryDefinition instance = new DatabaseRepositoryDefinition();

    public DatabaseRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        AppDatabase database = (AppDatabase) ScopeHelper.checkedGet($this$single, "$this$single", (lp.a) parametersHolder, "it", AppDatabase.class, null, null);
        MetaApiService metaApiService = (MetaApiService) $this$single.a(yn.z_2.a(MetaApiService.class), null, null);
        GameDownloaderInteractor gameDownloaderInteractor = (GameDownloaderInteractor) $this$single.a(yn.z_2.a(GameDownloaderInteractor.class), null, null);
        return new VirtualSpaceInteractor(database, metaApiService);
    }
}
