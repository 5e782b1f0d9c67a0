package app.interactor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.event.FriendListUpdateEvent
import com.meta.box.data.model.MetaSimpleUserEntityKt
import friend.sync.RefreshFriendListCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import network.NetworkChangedInteractor
import network.NetworkListenerAdapter
import network.NetworkType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import api.MetaApiService

class FriendInteractor(
    private val context: Context,
    @JvmField val retrofit: Retrofit,
    internal val repository: MetaApiService,
    @JvmField val accountInteractor: AccountInteractor,
    @JvmField val networkChangedInteractor: NetworkChangedInteractor,
) {
    // state: 1 initial, 2 refreshing, 4 refresh failed, 5 refresh succeeded
    class RefreshState(
        val state: Int,
        val uuid: String? = null,
        time: Long? = System.currentTimeMillis()
    )

    @JvmField val userInfoObserver = Observer<MetaUserInfo> { userInfo ->
        if (userInfo == null) {
            // Clearing the user resets both states to initial, so the next non-null user info
            // refreshes both lists.
            friendsState = RefreshState(1);
            unreadRequestsState = RefreshState(1)
        } else {
            refreshStaleStates()
        }
    }

    @JvmField val networkListener = object : NetworkListenerAdapter() {
        // A network change retries lists that failed, were never loaded, or were loaded for
        // another user.
        override fun onNetworkChanged(networkTransportType: NetworkType) = refreshStaleStates()
    }

    internal suspend fun saveFriends(friends: List<FriendInfo>) {
        for (info in friends) {
            repository.saveSimpleUser(MetaSimpleUserEntityKt.toSimpleUser(info))
        }
    }

    private var friendsState = RefreshState(1)

    private var unreadRequestsState = RefreshState(1)

    val friendsLiveData: LiveData<List<FriendInfo>>
        get() = FriendBiz.friendsFlow.asLiveData()

    val unreadRequestsCountLiveData: LiveData<Int>
        get() = FriendBiz.unreadCountFlow.asLiveData()

    fun refreshFriendsAsync() = GlobalScope.launch {
        // Locked so that state writes from concurrent refreshes do not interleave.
        synchronized(this@FriendInteractor) {
            val uuid = accountInteractor.userInfo.value?.uuid
            friendsState = RefreshState(2, uuid, System.currentTimeMillis())
        }
        val dataResult = withContext(Dispatchers.IO) { RefreshFriendListCoroutine(200, 50)() }
        synchronized(this@FriendInteractor) {
            // The uuid is read after the fetch, so the stored state names whoever is logged in
            // when the refresh ends.
            val uuid = accountInteractor.userInfo.value?.uuid
            val state = if (dataResult.isSuccess) 5 else 4
            friendsState = RefreshState(state, uuid, System.currentTimeMillis())
        }
    }

    fun refreshFriendsUnreadRequestsAsync() = GlobalScope.launch {
        synchronized(this@FriendInteractor) {
            unreadRequestsState = RefreshState(2, accountInteractor.userInfo.value?.uuid, System.currentTimeMillis())
        }
        val dataResult = FriendBiz.refreshFriendsUnreadRequests()
        synchronized(this@FriendInteractor) {
            unreadRequestsState = RefreshState(if (dataResult.isSuccess) 5 else 4, accountInteractor.userInfo.value?.uuid, System.currentTimeMillis())
        }
    }

    /** Reloads the friend list and the unread requests, as after a request was answered. */
    fun refresh() {
        refreshFriendsAsync()
        refreshFriendsUnreadRequestsAsync()
    }

    /**
     * Starts a refresh for each list unless one is already running (state 2 or 3) or the last
     * success belongs to the current user. Nothing starts while no user is logged in.
     */
    fun refreshStaleStates() {
        val friendsState1 = friendsState;
        val shouldForceReloadFriendsList = friendsState1.state == 2 || friendsState1.state == 3;
        // A success recorded under a different uuid counts as stale, so switching accounts reloads
        // the list.
        val isFriendsListLoadedAndNotStale = friendsState1.state == 5 && friendsState1.uuid == accountInteractor.userInfo.value?.uuid;
        if (!shouldForceReloadFriendsList && !isFriendsListLoadedAndNotStale && accountInteractor.isLoggedInUser()) {
            refreshFriendsAsync()
        }
        val unreadRequestsState2 = unreadRequestsState;
        val shouldForceReloadRequests = unreadRequestsState2.state == 2 || unreadRequestsState2.state == 3;
        val isRequestsLoadedAndNotStale = unreadRequestsState2.state == 5 && unreadRequestsState2.uuid == accountInteractor.userInfo.value?.uuid;
        if (!shouldForceReloadRequests && !isRequestsLoadedAndNotStale && accountInteractor.isLoggedInUser()) {
            refreshFriendsUnreadRequestsAsync()
        }
    }

    /** Marks every friend request read on the server, then refreshes the unread count. */
    suspend fun clearUnreadFriendRequests() = coroutineScope { MarkFriendRequestsReadContinuation(this@FriendInteractor).invoke(this) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendStateChange(event: FriendListUpdateEvent) = GlobalScope.launch {
        FriendBiz.notifyFriendListChanged(event.newFriendList, true)
    }

    companion object {
        /** Puts each friend (name, remark, avatar) where the chat list and chat screens read users, so they show without a lookup. */
        @JvmStatic
        suspend fun putToConversationCache(interactor: FriendInteractor, friends: List<FriendInfo>?) {
            for (info in friends.orEmpty()) {
                interactor.repository.putConversationUser(MetaSimpleUserEntityKt.toSimpleUser(info))
            }
        }
    }
}
