package friend;

import com.tencent.mmkv.MMKV;

public final class FriendMmkvStore {
    public final MMKV store = MMKV.mmkvWithID("id_friend_biz", 2);
}
