package app.di;

import android.content.Context;
import api.MetaApiService;
import app.interactor.AccountInteractor;
import app.interactor.MgsInteractor;
import app.kv.DataStores;

public final class CoreServiceDefinition extends yn.j_2 implements xn.p_2 {
    public static final CoreServiceDefinition INSTANCE = new CoreServiceDefinition();

    public CoreServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        op.b_2 single = (op.b_2) receiver;
        // Context comes through ScopeLookup.resolve, which also gets the parameters and label
        // strings. The other three are looked up by class, in constructor order.
        return new MgsInteractor((Context) ScopeLookup.resolve(single, "$this$single", (lp.a) parameters, "it", Context.class, null, null), (MetaApiService) single.a(yn.z_2.a(MetaApiService.class), null, null), (AccountInteractor) single.a(yn.z_2.a(AccountInteractor.class), null, null), (DataStores) single.a(yn.z_2.a(DataStores.class), null, null));
    }
}
