/*
 * Receives each emitted inner flow and collects it into a PrivilegeResultCollector built from the
 * manager, order number and attempt given at construction. Each inner flow is therefore handled
 * for that same order and attempt.
 */
package raldeno;

import coroutines.CoroutineState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/* compiled from: UserPrivilegeTask.kt */
public final class PrivilegeTaskCollector<T> implements FlowCollector {
    public final String orderNo;
    public final int attempt;
    public final AdFreePrivilegeManager task;

    public PrivilegeTaskCollector(AdFreePrivilegeManager adFreePrivilegeManager, String str, int i) {
        this.orderNo = str;
        this.attempt = i;
        this.task = adFreePrivilegeManager;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Object result = ((Flow) obj).collect(new PrivilegeResultCollector(this.task, this.orderNo, this.attempt), continuation);
        // A suspended collection returns the marker so the caller suspends, and otherwise Unit is
        // returned.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
