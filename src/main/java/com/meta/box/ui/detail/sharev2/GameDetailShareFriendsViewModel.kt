/*
 * Keeps a sorted copy of the interactor's friends for the share dialog and relays a picked friend
 * to it. The interactor's LiveData is observed from construction until onCleared. Each emission is
 * sorted and republished on friendListLiveData.
 */
package com.meta.box.ui.detail.sharev2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.interactor.FriendInteractor
import app.util2.PinyinUtils
import com.meta.box.biz.friend.internal.model.toLocalStatus
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread

class GameDetailShareFriendsViewModel(
    private val friendInteractor: FriendInteractor,
) : ViewModel() {

    val circleSelectedCallback = LifecycleCallback<(FriendInfo) -> Unit>()

    private var _friendListLiveData = MutableLiveData<List<FriendInfo>>()
    val friendListLiveData: LiveData<List<FriendInfo>> get() = _friendListLiveData

    private val friendsObserver = Observer<List<FriendInfo>> {
        // The sorted result goes into a new ArrayList, so observers get a fresh list object on
        // each emission.
        _friendListLiveData.value = ArrayList(sortFriendList(it))
    }

    // friendsLiveData gives a new LiveData at each read: the one observed is kept to be left again
    private val friends = friendInteractor.friendsLiveData

    init {
        friends.observeForever(friendsObserver)
    }

    fun loadFriendList() {
        friendInteractor.refreshFriendsAsync()
    }

    override fun onCleared() {
        friends.removeObserver(friendsObserver)
        super.onCleared()
    }

    /**
     * 选中一个人
     */
    fun selectedCircle(friendInfo: FriendInfo) {
        // Runs the registered callback with this friend through dispatchOnMainThread. The dialog's
        // observer then closes it.
        circleSelectedCallback.dispatchOnMainThread { invoke(friendInfo) }
    }

    /**
     * 排序好友数据
     */
    private fun sortFriendList(friends: Collection<FriendInfo>): List<FriendInfo> {
        // Sorts by local status first, then by the pinyin of the remark, or of the name when the
        // remark is blank. sortedWith is stable, so equal keys keep the interactor's order.
        return friends.sortedWith(
            compareBy(
                { it.status.toLocalStatus() },
                { PinyinUtils.toPinyin2(if (it.remark.isNullOrBlank()) it.name ?: "" else it.remark ?: "") },
            )
        )
    }
}
