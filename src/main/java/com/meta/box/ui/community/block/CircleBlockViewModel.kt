/*
 * Loads pages of block articles and merges them into the feed list inherited from
 * BaseCircleFeedViewModel. Each call cancels the previous job, so only the latest request keeps
 * writing. A refresh resets currentPage and replaces the list, while a load-more appends to it.
 * Each emission becomes a PageParams load state paired with the accumulated list.
 */
package com.meta.box.ui.community.block

import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.CircleBlockTab
import com.meta.box.data.model.community.CircleArticleFeedInfo
import com.meta.box.data.model.community.GameCircleMainResult
import com.meta.box.ui.community.feedbase.BaseCircleFeedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data2.PageParams

class CircleBlockViewModel(
    private val repository: MetaApiService
) : BaseCircleFeedViewModel(repository) {

    private var loadJob: Job? = null

    fun loadData(
        gameCircle: GameCircleMainResult.GameCircleMainInfo?,
        args: CircleBlockTab,
        searchType: Int,
        newestType: Int,
        isRefresh: Boolean
    ): Job {
        // This stops an older request, for example one for the previous sort, from writing its
        // page after a newer refresh.
        loadJob?.cancel()
        return viewModelScope.launch {
        run {
            if (isRefresh) {
                currentPage = 1
            }
            // The arguments are androidGameId, circle id, searchType, sort, blockId, the page and
            // a page size of 20.
            repository.getCircleArticles(
                gameCircle?.androidGameId,
                gameCircle?.id,
                searchType,
                newestType,
                args.blockId,
                currentPage,
                20
            ).collect {
                // The page advances only on success, so a failed load-more on page 3 requests page
                // 3 again next time.
                if (it.isSuccess) {
                    currentPage++
                }
                // When appending, targetList is this same list object, extended in place.
                val originList = (_feedList.value?.second as ArrayList<CircleArticleFeedInfo>?)
                val targetList = if (isRefresh || originList == null) ArrayList() else originList
                val responseList = it.data
                // A null or empty page is treated as the end.
                val endResponse = responseList.isNullOrEmpty()
                // 本页无数据时视为没有更多数据
                val feedModel = PageParams().apply {
                    if (isRefresh) {
                        // A failed refresh with null data still reports RefreshEnd, with the error
                        // message in keyword and an empty list.
                        if (!it.isSuccess) {
                            keyword = it.message
                        }
                        loadType = if (endResponse) {
                            LoadType.RefreshEnd
                        } else {
                            LoadType.Refresh
                        }
                    } else {
                        // A failed load-more reports Fail and leaves the list unchanged.
                        if (!it.isSuccess) {
                            keyword = it.message
                            loadType = LoadType.Fail
                        } else {
                            loadType = if (endResponse) {
                                LoadType.End
                            } else {
                                LoadType.LoadMore
                            }
                        }
                    }
                    responseList?.let { data -> targetList.addAll(data) }
                }
                // A new Pair is posted for every emission.
                _feedList.value = Pair(feedModel, targetList)
            }
        }
        }.also { loadJob = it }
    }

}
