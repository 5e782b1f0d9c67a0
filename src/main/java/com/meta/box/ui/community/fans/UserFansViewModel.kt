/*
 * Holds a user's paged follow and fan lists plus a pair of counts, and exposes each through
 * LiveData. Callers seed the counts with initCount, then call loadData, which starts one of two
 * coroutine loaders. Each loader collects a repository flow, moves its own page counter forward on
 * success, adds the page to the list already published unless refreshing, tags the result with a
 * LoadType, and copies the response total into its half of the count pair. handleFollowChange
 * edits the follow list and count in place after a follow or unfollow, without reloading.
 */
package com.meta.box.ui.community.fans

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.UserFansResult
import com.meta.box.data.model.community.operate.FollowOperateResult
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class UserFansViewModel : ViewModel() {
    
    companion object {
        private const val PAGE_SIZE = 20
    }
    
    /**
     * Resolved from the global Koin container on first use, so Koin must be started before any
     * load runs.
     */
    private val repository by lazy { GlobalContext.get().get<MetaApiService>() }
    
    /**
     * 关注列表
     */
    private val _followList = MutableLiveData<Pair<PageParams, ArrayList<UserFansResult.UserFansInfo>>>()
    val followList: LiveData<Pair<PageParams, ArrayList<UserFansResult.UserFansInfo>>> = _followList
    
    /**
     * 粉丝列表
     */
    private val _fansList = MutableLiveData<Pair<PageParams, ArrayList<UserFansResult.UserFansInfo>>>()
    val fansList: LiveData<Pair<PageParams, ArrayList<UserFansResult.UserFansInfo>>> = _fansList
    
    /**
     * 数量信息 (关注数, 粉丝数)
     */
    private val _count = MutableLiveData<Pair<Long, Long>>()
    /**
     * The first value is the follow count and the second is the fan count; each loader writes only
     * its own half.
     */
    val count: LiveData<Pair<Long, Long>> = _count
    
    /**
     * Each page counter is separate, starts at 1, and is reset to 1 by a refresh.
     */
    private var currentFollowerPage = 1
    private var currentFansPage = 1
    
    /**
     * 加载关注列表
     */
    private fun loadFollowerList(isRefresh: Boolean, uuid: String) = viewModelScope.launch {
        if (isRefresh) {
            currentFollowerPage = 1
        }
        
        val page = currentFollowerPage
        
        // The page number is read before the request, and the counter moves forward only when the
        // response succeeds, so a failed page is asked for again on the next load-more.
        repository.getUserFans(uuid, page, PAGE_SIZE)
            .collect {
                val data = it.data
                if (it.isSuccess) {
                    currentFollowerPage++
                }
                val preList = _followList.value?.second
                val list = data?.dataList
                val isEnd = data?.end == true
                val pageParams = PageParams()
                // On load-more, new items are appended to the same ArrayList that is already
                // published; a refresh, or having no earlier value, starts a new list.
                val followerList = if (isRefresh || preList == null) arrayListOf() else preList
                // A refresh keeps the Refresh or RefreshEnd type even when it fails, and carries
                // the error message in keyword. A failed load-more becomes Fail instead.
                val loadType = if (isRefresh) {
                    if (!it.isSuccess) {
                        pageParams.keyword = it.message
                    }
                    if (isEnd) LoadType.RefreshEnd else LoadType.Refresh
                } else {
                    if (it.isSuccess) {
                        if (!isEnd) {
                            LoadType.LoadMore
                        } else {
                            LoadType.End
                        }
                    } else {
                        pageParams.keyword = it.message
                        LoadType.Fail
                    }
                }
                pageParams.setLoadType(loadType)
                if (list != null) {
                    followerList.addAll(list)
                }
                _followList.value = Pair(pageParams, followerList)
                
                // 更新关注数量
                val total = it.data?.total
                // A null total is written as 0. For example, counts (12, 5) and a response with no
                // data give (0, 5).
                if (total != _count.value?.first) {
                    _count.value = Pair(total ?: 0L, _count.value?.second ?: 0L)
                }
            }
    }
    
    /**
     * 加载粉丝列表
     */
    private fun loadFansList(isRefresh: Boolean, uuid: String) = viewModelScope.launch {
        if (isRefresh) {
            currentFansPage = 1
        }
        
        val page = currentFansPage
        
        repository.getUserFollowers(uuid, page, PAGE_SIZE)
            .collect {
                val data = it.data
                if (it.isSuccess) {
                    currentFansPage++
                }
                val preList = _fansList.value?.second
                val list = data?.dataList
                val isEnd = data?.end == true
                val pageParams = PageParams()
                // Follows the same merge rule as the follow list: start fresh on refresh or when
                // nothing was published, otherwise append.
                val fansList = if (isRefresh || preList == null) arrayListOf() else preList
                val loadType = if (isRefresh) {
                    if (!it.isSuccess) {
                        pageParams.keyword = it.message
                    }
                    if (isEnd) LoadType.RefreshEnd else LoadType.Refresh
                } else {
                    if (it.isSuccess) {
                        if (!isEnd) {
                            LoadType.LoadMore
                        } else {
                            LoadType.End
                        }
                    } else {
                        pageParams.keyword = it.message
                        LoadType.Fail
                    }
                }
                pageParams.setLoadType(loadType)
                if (list != null) {
                    fansList.addAll(list)
                }
                _fansList.value = Pair(pageParams, fansList)
                
                // 更新粉丝数量
                val total = it.data?.total
                // Only the fan half changes, and the follow half defaults to 0 when no count has
                // been set yet.
                if (total != _count.value?.second) {
                    _count.value = Pair(_count.value?.first ?: 0L, total ?: 0L)
                }
            }
    }
    
    /**
     * 初始化数量
     */
    fun initCount(followCount: Long, fansCount: Long) {
        _count.value = Pair(followCount, fansCount)
    }
    
    /**
     * 加载数据
     */
    fun loadData(type: String, isRefresh: Boolean, uuid: String) {
        // Only the exact string "follower" selects the follow list. Any other value, including an
        // empty string, loads fans.
        if (type == "follower") {
            loadFollowerList(isRefresh, uuid)
        } else {
            loadFansList(isRefresh, uuid)
        }
    }
    
    /**
     * 处理关注状态变化
     */
    fun handleFollowChange(isMine: Boolean, pageUuid: String, info: FollowOperateResult) {
        var followCurrentTotal = _count.value?.first ?: 0L
        var fansCurrentTotal = _count.value?.second ?: 0L
        val currentFollowerList = _followList.value?.second ?: arrayListOf()
        
        // Only changes made by the viewing user on their own page are applied. Follow events with
        // a null isFollow are ignored.
        if (!isMine) return
        
        if (info.isFollow == null) return
        if (isMine) {
            val isInFollow = _followList.value?.second?.any { it.uuid == info.otherUuid } ?: false
            val isInFans = _fansList.value?.second?.any { it.uuid == info.otherUuid } ?: false
            // The other user must already appear in one of the loaded lists, so people outside
            // both lists are ignored.
            if (!isInFollow && !isInFans) return
            
            // Following someone who is only in the fans list adds one to the count. For example,
            // (10, 4) becomes (11, 4), and the user is appended when userInfo is present.
            if (info.isFollow == true && !isInFollow) {
                // 关注
                followCurrentTotal += 1
                val userInfo = info.userInfo
                if (userInfo != null) {
                    currentFollowerList.add(userInfo)
                    _followList.value = Pair(PageParams(loadType = LoadType.Update), currentFollowerList)
                }
            } else if (info.isFollow != true && isInFollow) {
                // 取消关注
                followCurrentTotal -= 1
                // The unfollowed user is removed by uuid only when userInfo is present, but the
                // count drops either way.
                if (info.userInfo != null) {
                    currentFollowerList.removeAll { it.uuid == info.otherUuid }
                    _followList.value = Pair(PageParams(loadType = LoadType.Update), currentFollowerList)
                }
            }
        }
        
        // 更新数量
        _count.value = Pair(followCurrentTotal, fansCurrentTotal)
    }
}
