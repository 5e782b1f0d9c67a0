/*
 * Continuation for a FriendBiz suspend method. On resume it stores the delivered result, then
 * calls FriendBiz.syncUnreadAskCount again with itself and a null argument. DebugMetadata records
 * the source file, source location and method name shown in coroutine debugging.
 */
package friend.sync;

import com.meta.box.biz.friend.FriendBiz;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.meta.box.biz.friend.FriendBiz", f = "FriendBiz.kt", l = 413, m = "handleFriendAskCMDMessage")
public final class HandleFriendAskCmdContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    /**
     * label holds the resume point, and invokeSuspend sets its sign bit.
     */
    public int label;
    public final FriendBiz friendBiz;

    public HandleFriendAskCmdContinuation(FriendBiz friendBiz, Continuation<? super HandleFriendAskCmdContinuation> continuation) {
        super((Continuation) continuation);
        this.friendBiz = friendBiz;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags re-entry into the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.friendBiz.syncUnreadAskCount(null, this);
    }
}
