/*
 * Holds a circle article feed in one LiveData as a pair of page parameters and a mutable list, and
 * changes that list in place. evaluate changes an item's evaluation at once, sends the request,
 * and puts the earlier item back if the request fails. updateListFromDetail copies counts,
 * evaluation and follow state from a detail result onto matching items, or removes them.
 * updateListFromPublish puts a newly published item at the top. Each change is published by
 * emitting the list again with a new PageParams naming the kind of update.
 */
package com.meta.box.ui.community.feedbase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.data.model.community.operate.ArticleOperateResult
import kotlinx.coroutines.launch
import app.data2.PageParams

abstract class BaseCircleFeedViewModel(
    private val repository: MetaApiService
) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    // feed 列表 LiveData
    val _feedList: MutableLiveData<Pair<PageParams, ArrayList<CircleArticleFeedInfo>>> by lazy {
        MutableLiveData()
    }
    val feedList: LiveData<Pair<PageParams, ArrayList<CircleArticleFeedInfo>>> = _feedList

    // 当前页码
    var currentPage = 1

    /**
     * Does nothing when no list is held or no item has this resId; otherwise swaps in
     * evaluateCopy's result and emits again.
     */
    private fun updateEvaluate(status: Int, type: Int, articleId: String) {
        val feedList = feedList.value?.second
        if (feedList != null) {
            val feed = feedList.find { it.resId == articleId } ?: return
            val index = feedList.indexOf(feed)
            if (index < 0) return
            feedList[index] = feed.evaluateCopy(status, type)

            val pageData = PageParams(keyword = "update_type_article_detail_changed", loadType = LoadType.Update)
            _feedList.value = Pair(pageData, feedList)
        }
    }

    /**
     * Finds the item again by resId, because the list may have changed since it was captured; a
     * null item, no list, or an item already removed leaves everything as it is.
     */
    private fun restoreFeed(oldFeed: CircleArticleFeedInfo?) {
        val feedList = feedList.value?.second ?: return
        if (oldFeed == null) return
        val index = feedList.indexOfFirst { it.resId == oldFeed.resId }
        if (index < 0) return
        feedList[index] = oldFeed
        _feedList.value = Pair(PageParams(keyword = "update_type_article_detail_changed", loadType = LoadType.Update), feedList)
    }

    /**
     * The item is captured before updateEvaluate changes it, so a failed request can restore it.
     * collect runs in viewModelScope on the main thread, where restoreFeed may set the LiveData
     * value.
     */
    fun evaluate(resId: String, action: Int, type: Int) {
        val oldFeed = feedList.value?.second?.find { it.resId == resId }
        updateEvaluate(type, action, resId)
        viewModelScope.launch {
            repository.isGameAllowed(resId, action)
                .collect { dataResult ->
                    if (dataResult.isSuccess) {
                        //todo 操作成功
                    } else {
                        //todo 操作失败
                        restoreFeed(oldFeed)
                    }
                }
        }
    }

    /**
     * Returns true only when the list changed and was emitted; a missing resId, no list, a delete
     * matching nothing, or values already equal all give false. Null fields in newItem are
     * skipped.
     */
    fun updateListFromDetail(newItem: ArticleOperateResult): Boolean {
        var needRefresh = false

        // 没有 resId 认为是异常数据，不处理也不拦截
        if (newItem.resId.isNullOrEmpty()) return false

        val oldData = feedList.value?.second ?: return false
        val pageData = PageParams(loadType = LoadType.Update)

        if (newItem.isDelete) {
            // 删除
            needRefresh = oldData.removeAll { it.resId == newItem.resId }
            pageData.keyword = "update_type_list_delete"
        } else {
            pageData.keyword = "update_type_article_detail_changed"

            // 字段更新
            val immutableOldData = oldData.filter {
                it.resId == newItem.resId
            }
            immutableOldData.forEach { needUpdateData ->
                newItem.likeCount?.let {
                    if (needUpdateData.likeCount != it) {
                        needUpdateData.likeCount = it
                        needRefresh = true
                    }
                }

                // clickCount is written but does not set needRefresh, so an update changing only
                // this field emits nothing and returns false.
                newItem.clickCount?.let {
                    if (needUpdateData.clickCount != it) {
                        needUpdateData.clickCount = it
                    }
                }

                newItem.dizzyCount?.let {
                    if (needUpdateData.dizzyCount != it) {
                        needUpdateData.dizzyCount = it
                        needRefresh = true
                    }
                }

                newItem.hateCount?.let {
                    if (needUpdateData.hateCount != it) {
                        needUpdateData.hateCount = it
                        needRefresh = true
                    }
                }

                newItem.evaluateType?.let {
                    if (needUpdateData.evalutestatus != it) {
                        needUpdateData.evalutestatus = it
                        needRefresh = true
                    }
                }

                newItem.commentCount?.let {
                    if (needUpdateData.commentCount != it) {
                        needUpdateData.commentCount = it
                        needRefresh = true
                    }
                }

                // The Boolean is stored as 1 or 0, so true on an item already holding 1 is no
                // change.
                newItem.isFollow?.let { if (it) 1 else 0 }?.let {
                    if (needUpdateData.isFollow != it) {
                        needUpdateData.isFollow = it
                        needRefresh = true
                    }
                }
            }
        }

        // 列表有改变，需要刷新
        if (needRefresh) _feedList.value = Pair(pageData, oldData)
        return needRefresh
    }

    /**
     * An item already in the list is ignored. Example: list A, B and new item C become C, A, B,
     * emitted as Refresh; with no list yet, C goes into a new one-item list.
     */
    fun updateListFromPublish(newItem: CircleArticleFeedInfo) {
        val oldData = feedList.value?.second ?: arrayListOf()
        // 没有 resId 认为是异常数据，不处理也不拦截
        if (newItem.resId.isNullOrEmpty()) return

        val index = oldData.indexOfFirst { it.resId == newItem.resId }
        if (index == -1) {
            // 新增
            currentPage = 1
            oldData.add(0, newItem)
            _feedList.value = Pair(PageParams(keyword = "update_type_list_add_to_top", loadType = LoadType.Refresh), oldData)
        }
    }
}
