/*
 * Pages a user's homepage comments from the API and publishes each page as a load state plus the
 * accumulated list. loadData resets the page on refresh and collects the repository flow. Each
 * emission picks a LoadType from the refresh flag, success and emptiness, then either starts a new
 * list or appends to the last published one.
 */
package com.meta.box.ui.community.homepage.comment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.HomepageCommentFeedInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data2.PageParams

class HomepageCommentViewModel(
    private val repository: MetaApiService,
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 20
    }

    private val _feedList by lazy {
        MutableLiveData<Pair<PageParams, ArrayList<HomepageCommentFeedInfo>>>()
    }
    val feedList: LiveData<Pair<PageParams, ArrayList<HomepageCommentFeedInfo>>> = _feedList

    /**
     * This is the next page to request, starting at 1. Only a successful response advances it, so
     * after a failure the same page is requested again.
     */
    private var currentPage = 1

    fun loadData(otherUuid: String, refresh: Boolean): Job = viewModelScope.launch {
        if (refresh) {
            currentPage = 1
        }
        repository.getHomepageComments(otherUuid, currentPage, PAGE_SIZE).collect {
            if (it.isSuccess) {
                currentPage++
            }
            val list = _feedList.value?.second
            val dataList = it.data?.dataList
            // Null data counts as empty, so a successful refresh with no rows gives RefreshEnd and
            // a load-more with no rows gives End.
            val isEmpty = it.data?.dataList.isNullOrEmpty()
            val pageParams = PageParams().apply {
                this.loadType = if (refresh) {
                    if (!it.isSuccess) {
                        this.keyword = it.message
                    }
                    if (isEmpty) LoadType.RefreshEnd else LoadType.Refresh
                } else {
                    if (it.isSuccess) {
                        if (isEmpty) LoadType.End else LoadType.LoadMore
                    } else {
                        this.keyword = it.message
                        LoadType.Fail
                    }
                }
            }
            // A refresh starts a new list. A load-more appends to the last published list, so 20
            // held rows plus 20 new rows gives 40.
            _feedList.value = Pair(pageParams, (if (refresh) arrayListOf() else list
                ?: arrayListOf()).apply {
                dataList?.let { feedList -> addAll(feedList) }
            })
        }
    }
}
