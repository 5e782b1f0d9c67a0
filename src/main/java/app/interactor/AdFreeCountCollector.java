/*
 * Reads each privilege result from a flow and, only on success, writes the daily ad-free count
 * into the ad-free store under "ad_free_count_one_day". A failed result leaves the stored count as
 * it was. The store is fetched through the interactor's metaKV on every emission.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.privilege.UserAdPassInfo;

import app.adfree.AdFreeStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AdFreeCountCollector<T> implements FlowCollector {
    public final UserPrivilegeInteractor manager;

    public AdFreeCountCollector(UserPrivilegeInteractor interactor) {
        this.manager = interactor;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        DataResult result = (DataResult)value;
        if(result.isSuccess()) {
            AdFreeStore adStore = this.manager.metaKV.getAdFreeStore();
            UserAdPassInfo data = (UserAdPassInfo)result.getData();
            // A success whose data is null stores 0. So a successful reply without a
            // UserAdPassInfo clears any count stored earlier.
            int count = data != null ? data.getCount() : 0;
            adStore.metaAppMmkv.putInt("ad_free_count_one_day", count);
        }

        return Unit.INSTANCE;
    }
}
