package com.meta.box.biz.friend

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationInfo
import com.meta.box.biz.friend.internal.model.cmd.FriendStatefulInfo
import com.meta.box.biz.friend.internal.model.cmd.UnreadAskCount
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import quavonia.command.CommandMessageRegistry
import timber.log.Timber
import friend.FriendRequestCountRepo
import friend.net.ResultResolver
import friend.agreeFriendRequest
import friend.deleteFriend
import friend.disAgreeFriendRequest
import friend.markAllFriendRequestsAsRead
import friend.saveFriendListToLocal
import friend.getUnreadFriendCount
import friend.setFriendRemark
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton. repository and uuidGetter are lateinit, so they must be assigned before
 * any method that reads them runs, or an UninitializedPropertyAccessException is thrown.
 */
object FriendBiz {
    /**
     * Callbacks are keyed by friend uuid, and one friend may have several callbacks.
     */
    internal val observers = mutableMapOf<String, MutableList<suspend (FriendInfo) -> Unit>>()

    internal val lastStatus = MutableStateFlow(DataResult.Status.SUCCESS)
    val statusFlow: StateFlow<DataResult.Status> = lastStatus

    /**
     * Every change builds a new map and assigns it. StateFlow compares values by equality, so
     * changing the current map in place would not emit.
     */
    internal val friendsState = MutableStateFlow<Map<String, FriendInfo>>(mutableMapOf())
    /**
     * Started eagerly in GlobalScope, so it always holds the latest list even when nothing
     * collects it.
     */
    val friendsFlow =
        friendsState.map { it.values.toList() }.stateIn(
            scope = GlobalScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    lateinit var repository: FriendRequestCountRepo
    lateinit var uuidGetter: () -> String
    private val unreadCountState = MutableStateFlow(0)
    val unreadCountFlow: StateFlow<Int> = unreadCountState
    @JvmField val initialized = AtomicBoolean(false)


    /**
     * UnreadAskCount
     * 接收到未读请求数量命令,emit到[unreadCountState]
     * */
    suspend fun syncUnreadAskCount(unreadAskCount: UnreadAskCount) {
        unreadCountState.value = unreadAskCount.count
        repository.saveUnreadRequestCount(uuidGetter(), unreadAskCount.count)
    }

    /**
     * AddFriend
     * 新增好友命令,更新好友列表并通知观察者
     * */
    suspend fun addFriend(friend: FriendRelationInfo) {
        val friendInfo =
            FriendInfo(
                uuid = friend.uuid,
                name = friend.name,
                gender = friend.gender,
                avatar = friend.avatar,
                bothFriend = friend.bothFriend,
                remark = friend.remark,
                status = friend.status
            )
        // Only a mutual friend, or one already in the list, is stored. Observers are still
        // notified for a one-sided add.
        if (friend.bothFriend == true || friendsState.value.containsKey(friend.uuid)) {
            friendsState.value =
                friendsState.value.toMutableMap().let { it.apply { put(friend.uuid, friendInfo) } }
        }
        emitFriendChangedEvent(friendInfo)
    }


    /**
     * UpdateFriendStatus
     * 更新好友状态命令
     * */
    suspend fun updateFriendStatus(info: FriendStatefulInfo) {
        // Status updates for uuids not in the list are dropped without any event.
        val friend =
            friendsState.value[info.uuid]?.copy(status = info.status) ?: return
        val map = friendsState.value.toMutableMap().apply { put(info.uuid, friend) }
        friendsState.value = map
        emitFriendChangedEvent(friend)
    }


    /**
     * 同意添加好友请求
     */
    suspend fun acceptFriendRequest(
        friendId: String
    ): DataResult<Boolean> {
        return ResultResolver.resolve {
            agreeFriendRequest(repository, friendId = friendId)
        }
    }

    /**
     * 删除好友
     */
    suspend fun deleteFriend(
        friendId: String
    ): DataResult<Boolean> {
        val result = ResultResolver.resolve { deleteFriend(repository, friendId) }
        if (!result.isSuccess) return result
        // Observers get a copy with bothFriend = false so they see the relation end, while the
        // entry itself is removed from the list.
        val friend = friendsState.value[friendId]?.copy(bothFriend = false) ?: return result
        friendsState.value = friendsState.value.toMutableMap().apply { remove(friendId) }
        emitFriendChangedEvent(friend)
        return result
    }

    /**
     * 拒绝添加好友请求
     */
    suspend fun rejectFriendRequest(
        friendId: String
    ): DataResult<Boolean> {
        return ResultResolver.resolve {
            disAgreeFriendRequest(repository, friendId)
        }
    }

    suspend fun markAllFriendRequestsAsRead(): DataResult<Boolean> {
        val result = ResultResolver.resolve {
            markAllFriendRequestsAsRead(repository)
        }
        if (result.isSuccess) {
            repository.saveUnreadRequestCount(uuidGetter(), 0)
            unreadCountState.value = 0
        }
        return result
    }

    suspend fun notifyFriendListChanged(
        friendList: List<FriendInfo>,
        saveLocal: Boolean = false
    ) {
        if (saveLocal) {
            val userUuid = uuidGetter()
            // 本地缓存不保存好友状态
            val cachedList = friendList.map { it.copy(status = null) }
            // The file write runs on the IO dispatcher. The in-memory list is updated only after
            // the write returns.
            withContext(Dispatchers.IO) {
                saveFriendListToLocal(repository, userUuid, cachedList)
            }
        }
        // Replaces the whole list, and friends missing from friendList get no event. For a
        // duplicate uuid the map keeps the last entry, but every entry is still emitted.
        friendsState.value = friendList.associateBy { it.uuid }
        friendList.forEach { emitFriendChangedEvent(it) }
    }

    internal suspend fun emitFriendChangedEvent(it: FriendInfo) {
        // Callbacks run on the Main dispatcher, one after another, so a slow suspending callback
        // delays the rest.
        withContext(Dispatchers.Main) {
            val observerList = observers[it.uuid]
            Timber.d("Observers: $observerList friend:$it ")
            observerList?.forEach { observer -> observer(it) } ?: return@withContext
        }
    }


    suspend fun observeFriend(
        friendUuid: String,
        lifecycleOwner: LifecycleOwner?,
        observer: suspend (FriendInfo) -> Unit
    ) {
        synchronized(observers) {
            observers.getOrPut(friendUuid) { mutableListOf() }.add(observer)
        }
        // A new callback gets the current value at once if the friend is known. This call runs in
        // the caller's context, not on Main.
        friendsState.value[friendUuid]?.let {
            observer(it)
        }
    }


    suspend fun refreshFriendsUnreadRequests(): DataResult<Int> {
        val result = ResultResolver.resolve {
            getUnreadFriendCount(repository)
        }
        if (result.isSuccess) {
            unreadCountState.value = result.requireData()
        }
        return result
    }

    suspend fun setFriendRemark(friendId: String, remark: String): DataResult<Boolean> {
        val result = ResultResolver.resolve {
            setFriendRemark(repository, friendId, remark)
        }
        val friend = friendsState.value[friendId]
        // An unknown friend or a failed request leaves local state unchanged.
        if (friend == null || !result.isSuccess) return result
        val changedFriend = FriendInfo(
            uuid = friend.uuid,
            name = friend.name,
            avatar = friend.avatar,
            gender = friend.gender,
            remark = remark,
            bothFriend = friend.bothFriend,
            status = friend.status
        )
        emitFriendChangedEvent(changedFriend)
        friendsState.value = friendsState.value.toMutableMap().apply {
            put(
                friend.uuid,
                changedFriend
            )
        }
        return result
    }

    /**
     * 解析命令消息中 content 字段的内容
     */
    class GsonContentParser<T : Any>(
        type: Type,
    ) : CommandMessageRegistry.GsonMessageParser<T>(type) {

        companion object {
            private val gson = Gson()
        }

        override fun parse(content: String): T? {
            // The outer payload must be a JSON object. Malformed input or a non-object makes
            // asJsonObject throw, which is caught here and turns into null.
            val data = runCatching {
                gson.fromJson(content, JsonElement::class.java)?.asJsonObject
            }.getOrNull()
            data ?: return null
            val real =
                data.get("content").toString()
            return CommandMessageRegistry.gson.fromJson(
                real,
                getMessageType()
            )
        }
    }
}
