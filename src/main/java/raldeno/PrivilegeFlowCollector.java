/*
 * Receives each emitted inner flow and collects it into a PrivilegeInfoCollector for the same
 * manager, so every item of every inner flow reaches that collector in turn.
 */
package raldeno;

import coroutines.CoroutineState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/* compiled from: UserPrivilegeTask.kt */
public final class PrivilegeFlowCollector<T> implements FlowCollector {
    public final AdFreePrivilegeManager task;

    public PrivilegeFlowCollector(AdFreePrivilegeManager adFreePrivilegeManager) {
        this.task = adFreePrivilegeManager;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Object result = ((Flow) obj).collect(new PrivilegeInfoCollector(this.task), continuation);
        // Passes the suspension marker through so the caller suspends too, and otherwise reports
        // Unit.
        return result == CoroutineState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
