package friend.sync;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.UnreadAskCount;

import pn.Continuation;
import xn.Function2;
import yn.h_2;

/**
 * Wraps FriendBiz.syncUnreadAskCount as a two-argument function value taking a count and a
 * continuation.
 */
public final class HandleFriendAskCmdReference extends h_2 implements Function2 {
    public HandleFriendAskCmdReference(Object receiver) {
        super(2, receiver, FriendBiz.class, "handleFriendAskCMDMessage", "handleFriendAskCMDMessage(Lcom/meta/box/biz/friend/internal/model/cmd/UnreadAskCount;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object count, Object continuation) {
        // Unchecked casts: a first argument that is not UnreadAskCount throws ClassCastException.
        return FriendBiz.syncUnreadAskCount((FriendBiz) this.receiver, (UnreadAskCount) count, (Continuation) continuation);
    }
}
