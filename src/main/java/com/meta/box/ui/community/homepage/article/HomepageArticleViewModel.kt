/*
 * Loads one page of a user's homepage articles per call and publishes a pair of PageParams and the
 * list so far in _feedList. currentPage carries over between calls: a refresh resets it to 1, and
 * each successful page moves it forward.
 */
package com.meta.box.ui.community.homepage.article

import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.ui.community.feedbase.BaseCircleFeedViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomepageArticleViewModel(
    private val repository: MetaApiService,
) : BaseCircleFeedViewModel(repository) {

    fun loadData(
        otherUuid: String,
        refresh: Boolean,
    ) = viewModelScope.launch {

        if (refresh) {
            currentPage = 1
        }

        repository.getHomepageArticles(
            otherUuid,
            currentPage,
            PAGE_SIZE,
        ).collect { result ->

            if (result.isSuccess) {
                // The page advances only on success, so a failed load retries the same page. After
                // pages 1 and 2 load, currentPage is 3, and it stays 3 if the next call fails.
                currentPage += 1
            }
            val lastValue = _feedList.value
            val dataList = result.data?.dataList
            val isEmptyPage = dataList.isNullOrEmpty()
            val params = PageParams()
            // A refresh starts an empty list. Load more appends to the last published list, or to
            // a new one if nothing has been published.
            val curList = if (refresh) {
                arrayListOf()
            } else {
                lastValue?.second ?: arrayListOf()
            }
            // On refresh the type depends only on whether the page has data. A failed refresh with
            // no data becomes RefreshEnd, with the message stored in keyword.
            val loadType = if (refresh) {
                if (result.isSuccess.not()) {
                    params.keyword = result.message
                }
                if (isEmptyPage) {
                    LoadType.RefreshEnd
                } else {
                    LoadType.Refresh
                }
            } else {
                if (result.isSuccess) {
                    if (isEmptyPage) {
                        LoadType.End
                    } else {
                        LoadType.LoadMore
                    }
                } else {
                    params.keyword = result.message
                    LoadType.Fail
                }
            }
            params.setLoadType(loadType)
            dataList?.let { curList.addAll(it) }
            _feedList.value = Pair(params, curList)
        }
    }

    companion object {
        /**
         * Number of articles requested per page.
         */
        private const val PAGE_SIZE = 20
    }
}
