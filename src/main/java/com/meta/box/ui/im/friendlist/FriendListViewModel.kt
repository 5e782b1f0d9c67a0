/*
 * Keeps a sorted copy of the friend list and a flag for whether to show a bind tip, both exposed
 * as LiveData. It observes the interactor's friends and user-info LiveData from init and removes
 * both observers in onCleared. Any change in either source recomputes the flag. Friend updates are
 * sorted by status, then by pinyin name, before being published. The load calls only start async
 * refreshes, and their results arrive through the observed sources.
 */
package com.meta.box.ui.im.friendlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.FriendInteractor
import app.util2.PinyinUtils
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.toLocalStatus
import com.meta.box.biz.friend.model.DataResult
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.MetaUserInfo
import timber.log.Timber
import java.util.ArrayList

class FriendListViewModel(
    private val metaRepository: MetaApiService,
    private val friendInteractor: FriendInteractor,
    private val accountInteractor: AccountInteractor,
) : ViewModel() {

    private val _friendListLiveData = MutableLiveData<List<FriendInfo>>()
    val friendListLiveData: LiveData<List<FriendInfo>>
        get() = _friendListLiveData

    /**
     * Each read of this getter builds a new LiveData from the status flow, so callers should read
     * it once and keep the result.
     */
    val friendListRefreshStatusLiveData: LiveData<DataResult.Status>
        get() = FriendBiz.statusFlow.asLiveData()

    val friendRequestUnreadCountLiveData: LiveData<Int>
        get() = friendInteractor.unreadRequestsCountLiveData

    private val _bindTipShowLiveData = MutableLiveData<Boolean>()
    val bindTipShowLiveData: LiveData<Boolean>
        get() = _bindTipShowLiveData


    // friendsObserver
    private val friendsObserver: Observer<List<FriendInfo>> = Observer {
        onFriendsChanged(it)
    }

    // accountObserver
    private val accountObserver: Observer<MetaUserInfo?> = Observer {
        Timber.d("mira accountObserver observed data changed $it")
        onAccountChanged(it)
    }

    /**
     * observeForever has no lifecycle owner, so these observers stay registered until onCleared
     * removes them.
     */
    init {
        friendInteractor.friendsLiveData.observeForever(friendsObserver)
        accountInteractor.userInfo.observeForever(accountObserver)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onAccountChanged(userInfo: MetaUserInfo?) {
        setIsShowBindTip()
    }

    private fun onFriendsChanged(friends: List<FriendInfo>) {
        Timber.d("tobin friendsObserver observed data changed $friends")
        // The list must be published before setIsShowBindTip runs, because that method reads this
        // value.
        _friendListLiveData.value = ArrayList(friends.sortFriendList())
        setIsShowBindTip()
    }

    private fun setIsShowBindTip() {
        // The tip shows only when the list is non-empty and the user is not logged in. A null
        // list, before any friends have been emitted, counts as empty.
        _bindTipShowLiveData.value = _friendListLiveData.value
            ?.isNotEmpty() == true && !accountInteractor.isLoggedInUser()
    }

    fun loadFriendList() {
        friendInteractor.refreshFriendsAsync()
    }

    fun loadUnreadFriendRequestsCount() {
        friendInteractor.refreshFriendsUnreadRequestsAsync()
    }

    /**
     * 将好友列表先按好友状态、再按名称进行排序
     */
    private fun Collection<FriendInfo>.sortFriendList(): List<FriendInfo> = sortedWith(
        compareBy(
            StatusSortKey,
            NameSortKey
        )
    )

    object NameSortKey : (FriendInfo) -> Comparable<*>? {
        override fun invoke(friendInfo: FriendInfo): Comparable<*>? {
            // A blank remark falls back to the name, and null falls back to an empty string. For
            // example, remark " " with name "Li" sorts by "Li".
            val name =
                if (friendInfo.remark.isNullOrBlank()) friendInfo.name ?: "" else friendInfo.remark
                    ?: ""
            return PinyinUtils.toPinyin2(name)
        }
    }

    object StatusSortKey : (FriendInfo) -> Comparable<*>? {
        override fun invoke(friendInfo: FriendInfo): Comparable<*>? {
            // Friends with equal status fall through to NameSortKey, the second selector in
            // compareBy.
            return friendInfo.status.toLocalStatus()
        }
    }


    override fun onCleared() {
        friendInteractor.friendsLiveData.removeObserver(friendsObserver)
        accountInteractor.userInfo.removeObserver(accountObserver)
        super.onCleared()
    }
}
