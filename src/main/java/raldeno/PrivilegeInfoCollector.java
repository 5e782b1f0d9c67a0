/*
 * Saves the data of each emitted DataResult as the ad privilege in the manager's privilege
 * repository, one save per item.
 */
package raldeno;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.privilege.UserPrivilegeInfo;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/* compiled from: UserPrivilegeTask.kt */
public final class PrivilegeInfoCollector<T> implements FlowCollector {
    public final AdFreePrivilegeManager task;

    public PrivilegeInfoCollector(AdFreePrivilegeManager adFreePrivilegeManager) {
        this.task = adFreePrivilegeManager;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        DataResult dataResult = (DataResult) obj;
        this.task.getPrivilegeRepository().saveAdPrivilege((UserPrivilegeInfo) dataResult.getData());
        // Emission never suspends here, so the collector always returns Unit.
        return Unit.INSTANCE;
    }
}
