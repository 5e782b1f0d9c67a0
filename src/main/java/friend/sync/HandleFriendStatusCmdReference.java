/*
 * Two-argument Kotlin function reference bound to a FriendBiz receiver. invoke casts its arguments
 * to FriendStatefulInfo and Continuation, forwards them to updateFriendStatus and returns that
 * call's result unchanged.
 */
package friend.sync;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.FriendStatefulInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleFriendStatusCmdReference extends FunctionReferenceImpl implements Function2 {
    public HandleFriendStatusCmdReference(Object receiver) {
        // The arity, receiver, owner class, name and JVM signature describe this reference for
        // reflection.
        super(2, receiver, FriendBiz.class, "handleFriendStatusUpdateCMDMessage", "handleFriendStatusUpdateCMDMessage(Lcom/meta/box/biz/friend/internal/model/cmd/FriendStatefulInfo;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object info, Object continuation) {
        return ((FriendBiz) this.receiver).updateFriendStatus((FriendStatefulInfo) info, (Continuation) continuation);
    }
}
