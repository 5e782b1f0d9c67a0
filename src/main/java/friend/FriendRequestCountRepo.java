package friend;

import com.meta.box.biz.friend.model.DataResult;

import yn.i_2;

public final class FriendRequestCountRepo {
    public final FriendApi api;
    public final FriendMmkvStore friendStore;

    public FriendRequestCountRepo(FriendApi api, FriendMmkvStore friendStore) {
        i_2.f(api, "api");
        this.api = api;
        this.friendStore = friendStore;
    }

    public final DataResult<Boolean> saveUnreadRequestCount(String currentUserUUID, int count) {
        i_2.f(currentUserUUID, "currentUserUUID");
        friendStore.store.putInt(i_2.l("key_friend_unread_request_count_prefix", currentUserUUID), count);
        return DataResult.Companion.success(Boolean.TRUE);
    }

}
