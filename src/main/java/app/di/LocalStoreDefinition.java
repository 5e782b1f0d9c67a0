package app.di;

import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.SessionManager;
import app.interactor.TTaiInteractor;

/**
 * Builds a SessionManager from TTaiInteractor, MetaApiService and AccountInteractor. All three are
 * resolved without a qualifier.
 */
public final class LocalStoreDefinition extends yn.j_2 implements xn.p_2 {
    public static final LocalStoreDefinition instance = new LocalStoreDefinition();

    public LocalStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        return new SessionManager((TTaiInteractor) ScopeHelper.checkedGet($this$single, "$this$single", (lp.a) parametersHolder, "it", TTaiInteractor.class, null, null), (MetaApiService) $this$single.a(yn.z_2.a(MetaApiService.class), null, null), (AccountInteractor) $this$single.a(yn.z_2.a(AccountInteractor.class), null, null));
    }
}
