/*
 * Suspendable block that gathers a storage snapshot into a SpaceManagementBody. The snapshot holds
 * two longs and a virtual space value from the interactor's data source, the device's available
 * bytes, the game size list captured at construction, and a total size computed for the
 * application. create copies the captured values into a fresh instance, and invoke runs it at
 * once, so the body is built in one step without suspending.
 */
package app.interactor;

import android.app.Application;

import app.util2.StorageSpaceUtil;
import com.meta.box.data.model.SpaceManagementBody;
import com.meta.box.data.model.SpaceManagementGameSize;

import java.util.List;

@rn.e_2(c = "com.meta.box.data.interactor.SpaceManagementInteractor$check$body$1", f = "SpaceManagementInteractor.kt", l = {}, m = "invokeSuspend")
public final class SpaceManagementBodyBuilder extends rn.i_2 implements xn.p_2 {
    public final SpaceManagementInteractor this$0;
    public final List<SpaceManagementGameSize> $gameSizes;
    public final Application $application;

    public SpaceManagementBodyBuilder(SpaceManagementInteractor spaceManagementInteractor, List<SpaceManagementGameSize> gameSizes, Application application, pn.d_2<? super SpaceManagementBodyBuilder> completion) {
        super(2, (pn.d_2) completion);
        this.this$0 = spaceManagementInteractor;
        this.$gameSizes = gameSizes;
        this.$application = application;
    }

    @Override
    public final pn.d_2<mn.n_2> create(Object obj, pn.d_2<?> completion) {
        SpaceManagementBodyBuilder spaceManagementInteractor$check$body$1 = new SpaceManagementBodyBuilder(this.this$0, this.$gameSizes, this.$application, (pn.d_2) completion);
        return (pn.d_2<mn.n_2>) (pn.d_2) spaceManagementInteractor$check$body$1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is ignored and only the continuation is passed on, since every input
        // was captured at construction.
        return ((SpaceManagementBodyBuilder) create(obj, (pn.d_2) obj2)).invokeSuspend(mn.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m0.f_2.r(result);
        // The data source is looked up again for each value, so getDataSource is called three
        // times.
        long negotiable = SpaceManagementInteractor.getDataSource(this.this$0).getNegotiable();
        long nsr = SpaceManagementInteractor.getDataSource(this.this$0).getNsr();
        StorageSpaceUtil storageSpaceUtil = StorageSpaceUtil.instance;
        // Free space is read at call time, so each run reflects storage at that moment rather than
        // when the block was built.
        long currentSpaceVol = StorageSpaceUtil.getAvailableBytes();
        String currentVirtualSpaceVol = SpaceManagementInteractor.getDataSource(this.this$0).getVirtualSpaceVol();
        List<SpaceManagementGameSize> gameSizes = this.$gameSizes;
        long currentTotalSpaceVol = StorageSpaceUtil.calculateTotalSize(this.$application);
        return new SpaceManagementBody(negotiable, nsr, currentSpaceVol, currentVirtualSpaceVol, gameSizes, currentTotalSpaceVol);
    }
}
