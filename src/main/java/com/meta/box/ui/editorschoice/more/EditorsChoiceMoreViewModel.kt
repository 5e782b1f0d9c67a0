/*
 * Loads paged game lists for one card from MetaApiService and publishes the running list, with its
 * paging status, through listGameAndStatus. cardId must be set before refreshData or loadMore is
 * called, because the request reads it. refreshData fetches page 1 and replaces the list. loadMore
 * fetches the page after mPage and appends it to the current value.
 */
package com.meta.box.ui.editorschoice.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.choice.ChoiceGameInfo
import kotlinx.coroutines.launch

class EditorsChoiceMoreViewModel(private val repository: MetaApiService) : ViewModel() {

    companion object {
        /**
         * Page length sent with each request. A response shorter than this marks the end of the
         * list.
         */
        const val PAGE_SIZE = 20
    }

    var contentType = 1
    lateinit var cardId: String
    lateinit var cardName: String
    lateinit var cardType: String
    /**
     * Last page that loaded successfully. It changes only on success.
     */
    private var mPage = 1

    private val _listGameAndStatus =
        MutableLiveData<Pair<PageParams, List<ChoiceGameInfo>>>()

    val listGameAndStatus: LiveData<Pair<PageParams, List<ChoiceGameInfo>>> = _listGameAndStatus

    fun loadMore() {
        requestOnlineData(false)
    }

    fun refreshData() {
        requestOnlineData(true)
    }

    private fun requestOnlineData(isRefresh: Boolean) {

        viewModelScope.launch {
            // For example, after pages 1 and 2 have loaded, mPage is 2, so loadMore asks for page
            // 3.
            val page = if (isRefresh) {
                1
            } else {
                mPage + 1
            }
            repository.getChoiceGames(cardId, page, PAGE_SIZE).collect { result ->
                val pageParams = PageParams(
                    result.message, 0,
                    if (isRefresh) LoadType.Refresh else LoadType.LoadMore, false
                )
                if (result.isSuccess) {
                    mPage = page
                    val games = arrayListOf<ChoiceGameInfo>()
                    // A refresh starts from an empty list, so older entries are dropped.
                    if (!isRefresh) {
                        // 加载更多时保留已加载的数据
                        _listGameAndStatus.value?.second?.let {
                            games.addAll(it)
                        }
                    }
                    val resultGames = result.data?.dataList
                    val pageSize = result.data?.dataList?.size ?: 0

                    resultGames?.let { games.addAll(it) }
                    // Stores 0 on refresh; otherwise it stores how many items this page added, for
                    // example 12.
                    pageParams.page = if (isRefresh) 0 else pageSize
                    // For example, 12 items is fewer than 20, so the load type becomes End. A full
                    // 20 leaves it as LoadMore. Null data counts as 0, so it also ends.
                    if (pageSize < PAGE_SIZE) {
                        pageParams.setLoadType(LoadType.End)
                    }
                    _listGameAndStatus.value = Pair(pageParams, games)
                } else {
                    // The old list is republished with a Fail status. mPage is unchanged, so a
                    // retried loadMore asks for the same page.
                    pageParams.setLoadType(LoadType.Fail)
                    val oldList = _listGameAndStatus.value?.second ?: arrayListOf()
                    _listGameAndStatus.value = Pair(pageParams, oldList)
                }
            }
        }
    }
}
