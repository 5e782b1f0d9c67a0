/*
 * Holds the suspended state of a call into
 * AdFreePrivilegeManager.Companion.loadPrivilegeAfterDelay. When resumed, it stores the delivered
 * value and re-enters that function with itself as the continuation.
 */
package raldeno;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UserPrivilegeTask.kt */
@DebugMetadata(c = "com.meta.box.function.privilege.UserPrivilegeTask", f = "UserPrivilegeTask.kt", l = {129, 130, 130, 133, 134}, m = "getOrderResult")
public final class GetOrderResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final AdFreePrivilegeManager manager;

    public GetOrderResultContinuation(AdFreePrivilegeManager adFreePrivilegeManager, Continuation<? super GetOrderResultContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = adFreePrivilegeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption while keeping the step in the low bits, e.g.
        // step 3 becomes Integer.MIN_VALUE | 3.
        this.label |= Integer.MIN_VALUE;
        return AdFreePrivilegeManager.Companion.loadPrivilegeAfterDelay(this.manager, null, this);
    }
}
