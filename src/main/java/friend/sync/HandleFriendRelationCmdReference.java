/*
 * Two-argument Kotlin function reference bound to a FriendBiz receiver. invoke casts its arguments
 * to FriendRelationInfo and Continuation, forwards them to addFriend and returns that call's
 * result unchanged.
 */
package friend.sync;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleFriendRelationCmdReference extends FunctionReferenceImpl implements Function2 {
    public HandleFriendRelationCmdReference(Object receiver) {
        // The arity, receiver, owner class, name and JVM signature describe this reference for
        // reflection.
        super(2, receiver, FriendBiz.class, "handleFriendRelationUpdateCMDMessage", "handleFriendRelationUpdateCMDMessage(Lcom/meta/box/biz/friend/internal/model/cmd/FriendRelationInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object info, Object continuation) {
        return ((FriendBiz) this.receiver).addFriend((FriendRelationInfo) info, (Continuation) continuation);
    }
}
