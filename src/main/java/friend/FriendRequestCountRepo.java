package friend;

import com.meta.box.biz.friend.model.DataResult;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestCountRepo {
    public final FriendApi api;
    public final FriendMmkvStore friendStore;

    public FriendRequestCountRepo(FriendApi api, FriendMmkvStore friendStore) {
        Intrinsics.checkNotNullParameter(api, "api");
        this.api = api;
        this.friendStore = friendStore;
    }

    public final DataResult<Boolean> saveUnreadRequestCount(String currentUserUUID, int count) {
        Intrinsics.checkNotNullParameter(currentUserUUID, "currentUserUUID");
        friendStore.store.putInt(Intrinsics.stringPlus("key_friend_unread_request_count_prefix", currentUserUUID), count);
        return DataResult.Companion.success(Boolean.TRUE);
    }

}
