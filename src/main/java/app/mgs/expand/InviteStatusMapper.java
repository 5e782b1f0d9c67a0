/*
 * Maps a FriendInfo to its invite status by passing its status to FriendStatusKt.toInviteStatus;
 * INSTANCE is a shared stateless one-argument function, and a null argument throws from
 * checkNotNullParameter.
 */
package app.mgs.expand;

import com.meta.box.biz.friend.internal.model.FriendStatusKt;
import com.meta.box.biz.friend.model.FriendInfo;

public final class InviteStatusMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final InviteStatusMapper INSTANCE = new InviteStatusMapper();

    public InviteStatusMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        final FriendInfo friendInfo = (FriendInfo) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(friendInfo, "it");
        return FriendStatusKt.toInviteStatus(friendInfo.getStatus());
    }
}
