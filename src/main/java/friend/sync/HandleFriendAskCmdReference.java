/*
 * Two-argument Kotlin function reference bound to a FriendBiz receiver. invoke casts its arguments
 * to UnreadAskCount and Continuation, forwards them to syncUnreadAskCount and returns that call's
 * result.
 */
package friend.sync;

import com.meta.box.biz.friend.FriendBiz;
import com.meta.box.biz.friend.internal.model.cmd.UnreadAskCount;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HandleFriendAskCmdReference extends FunctionReferenceImpl implements Function2 {
    public HandleFriendAskCmdReference(Object receiver) {
        // The arity, receiver, owner class, name and JVM signature describe this reference for
        // reflection.
        super(2, receiver, FriendBiz.class, "handleFriendAskCMDMessage", "handleFriendAskCMDMessage(Lcom/meta/box/biz/friend/internal/model/cmd/UnreadAskCount;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(Object count, Object continuation) {
        return ((FriendBiz) this.receiver).syncUnreadAskCount((UnreadAskCount) count, (Continuation) continuation);
    }
}
