/*
 * Pages through another user's game list and exposes the accumulated result as LiveData. Each item
 * pairs a PageParams, which holds the load type and any error message, with the list gathered so
 * far. Calling loadData with isRefresh true resets paging to page 1 and starts a new list. Calling
 * it with isRefresh false appends the next page of PAGE_SIZE items to the list already held in the
 * LiveData.
 */
package com.meta.box.ui.community.homepage.recentplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MyGameInfoEntity
import kotlinx.coroutines.launch
import app.data2.PageParams
import util.lazyFast

class HomepageRecentPlayViewModel(private val repository: MetaApiService) : ViewModel() {

    private val _gameList by lazyFast { MutableLiveData<Pair<PageParams, ArrayList<MyGameInfoEntity?>?>>() }
    val gameList: LiveData<Pair<PageParams, ArrayList<MyGameInfoEntity?>?>> = _gameList

    private var currentPage = 1
    /**
     * The page counter only advances on a successful response, so a failed load retries the same
     * page next time; for example, after pages 1 and 2 succeed, currentPage is 3.
     */
    fun loadData(otherUuid: String, isRefresh: Boolean) = viewModelScope.launch {
        if (isRefresh) currentPage = 1
        repository.getMyGameList(otherUuid, currentPage, PAGE_SIZE).collect {
            if (it.isSuccess) currentPage++
            val pair = _gameList.value
            val arrayList = pair?.second
            val list = it.data?.dataList
            val end = it.data?.end == true
            val keywords = PageParams()
            // On load-more, the existing list object is appended to in place and posted again, so
            // observers receive the same instance grown by the new page.
            val repoList = if (isRefresh || arrayList == null) {
                ArrayList()
            } else arrayList
            // The refresh branch comes first, so a failed refresh still reports Refresh or
            // RefreshEnd, with the error message carried in keyword.
            when {
                isRefresh -> {
                    if (!it.isSuccess) {
                        keywords.keyword = it.message
                    }
                    keywords.setLoadType(
                        if (end) LoadType.RefreshEnd else LoadType.Refresh
                    )
                }

                it.isSuccess -> {
                    keywords.setLoadType(
                        if (end) LoadType.End else LoadType.LoadMore
                    )
                }

                else -> {
                    keywords.keyword = it.message
                    keywords.setLoadType(LoadType.Fail)
                }
            }
            list?.let { repoList.addAll(it) };
            _gameList.value = Pair(keywords, repoList)
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
