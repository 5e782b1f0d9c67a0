package app.di;

import android.app.Application;

import api.MetaApiService;
import app.interactor.ViewModelHolder;

/**
 * Builds a ViewModelHolder from MetaApiService and the Application, both taken from the calling
 * scope.
 */
public final class AppSettingsDefinition extends yn.j_2 implements xn.p_2 {
    public static final AppSettingsDefinition instance = new AppSettingsDefinition();

    public AppSettingsDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        MetaApiService metaApiService = (MetaApiService) ScopeHelper.checkedGet($this$single, "$this$single", (lp.a) parametersHolder, "it", MetaApiService.class, null, null);
        Application application = z7.b_2.f($this$single);
        return new ViewModelHolder(metaApiService, application);
    }
}
