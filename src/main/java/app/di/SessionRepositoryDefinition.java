package app.di;

import app.interactor.ControllerInteractor;
import app.interactor.YouthLimitManager;
import app.kv.DataStores;

/**
 * Builds a YouthLimitManager from DataStores and ControllerInteractor, both resolved without a
 * qualifier.
 */
public final class SessionRepositoryDefinition extends yn.j_2 implements xn.p_2 {
    public static final SessionRepositoryDefinition instance = new SessionRepositoryDefinition();

    public SessionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parametersHolder) {
        op.b_2 $this$single = (op.b_2) koinScope;
        DataStores dataStores = (DataStores) ScopeHelper.checkedGet($this$single, "$this$single", (lp.a) parametersHolder, "it", DataStores.class, null, null);
        ControllerInteractor controllerInteractor = (ControllerInteractor) $this$single.a(yn.z_2.a(ControllerInteractor.class), null, null);
        return new YouthLimitManager(dataStores, controllerInteractor);
    }
}
