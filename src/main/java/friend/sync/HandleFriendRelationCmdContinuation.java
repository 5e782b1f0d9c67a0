/*
 * Continuation for a FriendBiz suspend method. On resume it stores the delivered result, then
 * calls FriendBiz.addFriend again with itself and a null argument. DebugMetadata lists two source
 * locations for the method, matching its two suspension points in debug output.
 */
package friend.sync;

import com.meta.box.biz.friend.FriendBiz;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "com.meta.box.biz.friend.FriendBiz", f = "FriendBiz.kt", l = {391, 396}, m = "handleFriendRelationUpdateCMDMessage")
public final class HandleFriendRelationCmdContinuation extends ContinuationImpl {
    // L$0 and L$1 are the two object slots kept on this continuation across suspension.
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FriendBiz friendBiz;

    public HandleFriendRelationCmdContinuation(FriendBiz friendBiz, Continuation<? super HandleFriendRelationCmdContinuation> continuation) {
        super((Continuation) continuation);
        this.friendBiz = friendBiz;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags re-entry into the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.friendBiz.addFriend(null, this);
    }
}
