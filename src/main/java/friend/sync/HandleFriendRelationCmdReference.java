package friend.sync;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationInfo;

import pn.Continuation;
import xn.Function2;
import yn.h_2;

/**
 * Wraps FriendBiz.addFriend as a two-argument function value taking relation info and a
 * continuation.
 */
public final class HandleFriendRelationCmdReference extends h_2 implements Function2 {
    public HandleFriendRelationCmdReference(Object receiver) {
        super(2, receiver, FriendBiz.class, "handleFriendRelationUpdateCMDMessage", "handleFriendRelationUpdateCMDMessage(Lcom/meta/box/biz/friend/internal/model/cmd/FriendRelationInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object info, Object continuation) {
        // Unchecked casts: a first argument that is not FriendRelationInfo throws
        // ClassCastException.
        return FriendBiz.addFriend((FriendBiz) this.receiver, (FriendRelationInfo) info, (Continuation) continuation);
    }
}
