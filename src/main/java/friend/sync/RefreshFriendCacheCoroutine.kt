/*
 * Loads the locally stored friend list for the current uuid on the IO dispatcher. It publishes
 * that list to FriendBiz.friendsState keyed by uuid in list order, then emits one change event per
 * friend.
 */
package friend.sync

import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.data.getFriendListFromLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshFriendCacheCoroutine(private val fromCache: Boolean) {

    /**
     * 从本地缓存刷新好友数据
     */
    suspend operator fun invoke() {
        if (!fromCache) {
            return
        }
        val uuid = FriendBiz.uuidGetter()
        val response = withContext(Dispatchers.IO) { FriendBiz.repository.getFriendListFromLocal(uuid) }
        // A null payload ends the call before any state or event is emitted.
        val friends = response.data ?: return
        // 好友对
        val state = friends.map { it.uuid to it }
            .toMap(LinkedHashMap())
        // 好友关系
        FriendBiz.friendsState.emit(state)

        for (item in friends) {
            FriendBiz.emitFriendChangedEvent(item)
        }
    }
}
