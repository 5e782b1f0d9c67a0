/*
 * Serializes a user's friend list to JSON with the shared Gson instance, stores it under a
 * per-user key, and reports success or any thrown error as a DataResult.
 */
package friend

import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import friend.net.GsonHolder

/**
 * 本地存储用户好友列表
 *
 * 将用户的好友列表信息序列化为JSON后保存到本地存储中。
 *
 * @param repository 好友仓库，提供本地存储访问能力
 * @param uuid 用户的唯一标识符，用于区分不同用户的存储数据
 * @param friendList 要保存的好友列表，包含所有好友的详细信息
 * @return 包含操作结果的DataResult，成功时包含true，失败时包含错误信息
 */
suspend fun saveFriendListToLocal(
    repository: FriendRequestCountRepo,
    uuid: String,
    friendList: List<FriendInfo>
): DataResult<Boolean> {
    return try {
        val jsonString = GsonHolder.gson.toJson(friendList)

        repository.run {
            // The key is the prefix plus uuid, so uuid "42" gives "key_friend_list_42", one entry
            // per user.
            friendStore.store.putString("key_friend_list_" + uuid, jsonString)
        }

        DataResult.success(true)
    } catch (e: Throwable) {
        // Any Throwable from serializing or storing is returned here instead of being thrown.
        DataResult.error(e)
    }
}
