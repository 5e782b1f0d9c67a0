/*
 * Holds the state of a circle homepage screen: the loaded CircleHomepageInfo, the selected tab,
 * and one-shot results of delete-friend, follow and like actions. Each action runs in
 * viewModelScope and, on success, changes the current detail object in place before posting a
 * success flag, with the server message where there is one. Count updates only happen once
 * getHomepageDetail has loaded a detail, because every method works through _detail.value safely.
 * handleFollowChange and updateCount re-set _detail so observers redraw, while the coroutine
 * actions change fields without re-emitting it.
 */
package com.meta.box.ui.community.homepage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.biz.friend.FriendBiz
import app.interactor.AccountInteractor
import api.MetaApiService
import com.meta.box.data.model.community.CircleHomepageInfo
import com.meta.box.data.model.community.operate.FollowOperateResult
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.launch

class CircleHomepageViewModel(
    private val repository: MetaApiService,
    private val accountInteractor: AccountInteractor,
) : ViewModel() {

    companion object {
        /**
         * In getHomepageDetail, an origin of OFFICIAL_MASK or MASK selects tab 1, and any other
         * origin, null included, selects tab 0.
         */
        const val OFFICIAL_MASK = "gmask"
        const val MASK = "mask"
        private const val TYPE_LIKE = "1"
    }

    private val _detail = MutableLiveData<CircleHomepageInfo?>()
    val detail: LiveData<CircleHomepageInfo?> = _detail

    /**
     * One-shot results as pairs of success and server message.
     */
    private val _like = SingleLiveData<Pair<Boolean, String?>>()
    val like: LiveData<Pair<Boolean, String?>> = _like

    private val _deleteFriend = SingleLiveData<Boolean>()
    val deleteFriend: LiveData<Boolean> = _deleteFriend

    private val _follow = SingleLiveData<Pair<Boolean, String?>>()
    val follow: LiveData<Pair<Boolean, String?>> = _follow

    private val _selectedItemLiveData = MutableLiveData<Int>(0)
    val selectedItemLiveData: LiveData<Int> = _selectedItemLiveData

    fun changeSelectTab(position: Int) {
        _selectedItemLiveData.value = position
    }

    fun deleteFriend(otherUuid: String) = viewModelScope.launch {
        val result = FriendBiz.deleteFriend(otherUuid)
        // Null or false data counts as failure.
        val isSuccess = result.data == true
        if (isSuccess) {
            _detail.value?.deleteOrNot = true
            _detail.value?.bothFriend = false
        }
        _deleteFriend.postValue(isSuccess)
    }

    /**
     * @param isFollow 表示需要去关注的状态
     */
    fun follow(otherUuid: String, isFollow: Boolean) = viewModelScope.launch {
        repository.setCommentEnabled(otherUuid, isFollow).collect {
            // Success needs both a successful response and data equal to true.
            val isSuccess = it.isSuccess && it.data?.equals(true) == true
            if (isSuccess) {
                _detail.value?.let { info ->
                    if (info.isLike != isFollow) {
                        if (isFollow) {
                            info.fansCount++
                        } else {
                            info.fansCount--
                        }
                    }
                    // 更新点赞状态
                    info.isLike = isFollow
                }
            }
            _follow.postValue(isSuccess to it.message)
        }
    }

    fun getHomepageDetail(otherUuid: String, selectTab: Boolean) = viewModelScope.launch {
        repository.getCircleHomepage(otherUuid).collect {
            // Replaced on every emission, even when data is null.
            _detail.value = it.data
            if (selectTab) {
                val position = when (it.data?.origin) {
                    OFFICIAL_MASK, MASK -> 1
                    else -> 0
                }
                changeSelectTab(position)
            }
        }
    }

    fun handleFollowChange(
        isAttention: Boolean,
        pageUuid: String,
        info: FollowOperateResult,
    ) {
        // Events for another user are dropped unless isAttention is true; attention events change
        // attentionCount whatever the uuid.
        val isSameUser = info.otherUuid == pageUuid
        val current = _detail.value ?: return
        if (!isSameUser && !isAttention) {
            return
        }
        // A null follow state, or for a fans event one already equal to isLike, changes nothing,
        // so a repeated fans event never counts twice.
        if (info.isFollow == null || (!isAttention && current.isLike == info.isFollow)) {
            return
        }
        if (info.isFollow == true) {
            if (!isAttention) {
                current.isLike = true
                current.fansCount++
            } else {
                current.attentionCount++
            }
        } else {
            if (!isAttention) {
                current.isLike = false
                current.fansCount--
            } else {
                current.attentionCount--
            }
        }
        // Re-setting the same instance makes LiveData notify observers of the in-place changes.
        _detail.value = current
    }

    fun likeHomepage(otherUuid: String) = viewModelScope.launch {
        val fromUuid = accountInteractor.userInfo.value?.uuid ?: ""
        repository.getUploadUrl(fromUuid, otherUuid, TYPE_LIKE).collect {
            // Each successful emission adds one to both like counters, so likeSpaceCount 4 becomes
            // 5.
            if (it.isSuccess) _detail.value?.let { info ->
                info.ifLikeSpace = it.isSuccess
                info.likeSpaceCount += 1
                info.totalLikeCount += 1
            }
            _like.postValue(it.isSuccess to it.message)
        }
    }

    fun updateCount(attentionCount: Long, fansCount: Long) {
        _detail.value?.let {
            it.attentionCount = attentionCount
            it.fansCount = fansCount
        }
        // Re-emits the same instance so observers redraw; with no detail loaded this posts null
        // again.
        _detail.value = _detail.value
    }
}
