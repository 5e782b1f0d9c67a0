/*
 * Holds the suspended state of a call into AdFreePrivilegeManager.Companion.pollNextPrivilege. On
 * resumption it records the delivered value and re-enters that function with null, 0 and itself.
 */
package raldeno;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: UserPrivilegeTask.kt */
@DebugMetadata(c = "com.meta.box.function.privilege.UserPrivilegeTask", f = "UserPrivilegeTask.kt", l = {149, 149}, m = "getUserPrivilege")
public final class GetUserPrivilegeContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int Z$0;
    public int label;
    public Object result;
    public final AdFreePrivilegeManager manager;

    public GetUserPrivilegeContinuation(AdFreePrivilegeManager adFreePrivilegeManager, Continuation<? super GetUserPrivilegeContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = adFreePrivilegeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption while the low bits keep the step reached, e.g. step 1
        // becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return AdFreePrivilegeManager.Companion.pollNextPrivilege(this.manager, null, 0, this);
    }
}
