/*
 * Searches games for keyWord a page at a time and publishes them to one of two LiveData streams:
 * the main result list, or a relevancy list paired with the search text. A refresh first emits a
 * loading state with no list, then each response is appended to the list the chosen stream holds.
 * Both streams share one page counter, which moves only after a successful response.
 */
package com.meta.box.ui.community.game

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.search.SearchGameInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data2.PageParams
import app.di.CommonParams

class AddGameViewModel(
    private val metaRepository: MetaApiService,
    private val commonParamsProvider: CommonParams
) : ViewModel() {

    companion object {
        private const val PAGE_START = 1
        private const val PAGE_SIZE = 20

        const val SEARCH_RELEVANCY = "relevancy"
        const val SEARCH_RESULT = "result"
    }

    /**
     * Must be set before search; null or empty makes search return at once.
     */
    var keyWord: String? = null

    private val _searchData = MutableLiveData<Pair<PageParams, MutableList<SearchGameInfo>?>>()
    val searchData: LiveData<Pair<PageParams, MutableList<SearchGameInfo>?>> get() = _searchData

    private val _relevancyLiveData = MutableLiveData<Pair<String, MutableList<SearchGameInfo>?>>()
    val relevancyLiveData : MutableLiveData<Pair<String, MutableList<SearchGameInfo>?>> get() = _relevancyLiveData

    /**
     * Last page that loaded successfully, shared by result and relevancy searches.
     */
    private var mRequestPage = PAGE_START

    private var relevancyJob: Job? = null

    fun search(isRefresh: Boolean, resultType: String = SEARCH_RESULT) {
        val searchKey = keyWord
        if (searchKey.isNullOrEmpty()) return
        // Example: after page 3 succeeds, a load-more asks for page 4; if that fails, mRequestPage
        // stays 3, so the next load-more asks for page 4 again.
        val page = if (isRefresh) PAGE_START else mRequestPage + 1
        if (isRefresh) {
            val pageData = PageParams(loadType = LoadType.Loading)
            if (resultType == SEARCH_RESULT) {
                _searchData.value = Pair(pageData, null)
            } else {
                _relevancyLiveData.value = Pair(searchKey, null)
            }
        }
        // A newer search drops a pending relevancy lookup, whose late answer would be added to the
        // newer list. Result searches run on: a refresh's Loading state starts a load-more at once.
        relevancyJob?.cancel()
        val job = viewModelScope.launch {
            metaRepository.searchGameResults(searchKey, page, PAGE_SIZE).collect {
                val pageData = PageParams()
                var loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
                // After a refresh the stream holds null, so a new list is started; otherwise games
                // are appended in place to the list already emitted.
                val dataList: MutableList<SearchGameInfo> = if (resultType == SEARCH_RESULT) {
                    _searchData.value?.second ?: arrayListOf()
                } else {
                    _relevancyLiveData.value?.second ?: arrayListOf()
                }
                if (it.isSuccess) {
                    mRequestPage = page
                    val list = it.data?.games
                    // End is reported only when the server marks the end and sends no games; a
                    // last page that has games still reports Refresh or LoadMore.
                    if (it.data?.end == true && list.isNullOrEmpty()) {
                        loadType = LoadType.End
                    }
                    if (!list.isNullOrEmpty()) {
                        // page is set to the number of games received, not the page number.
                        pageData.page = list.size
                        dataList.addAll(list)
                    }
                    pageData.setLoadType(loadType)

                    if (resultType == SEARCH_RESULT) {
                        _searchData.value = Pair(pageData, dataList)
                    } else {
                        _relevancyLiveData.value = Pair(searchKey, dataList)
                    }
                } else {
                    // The list held so far is emitted again unchanged, together with the Fail
                    // state.
                    pageData.setLoadType(LoadType.Fail)
                    if (resultType == SEARCH_RESULT) {
                        _searchData.value = Pair(pageData, dataList)
                    } else {
                        _relevancyLiveData.value = Pair(searchKey, dataList)
                    }
                }

            }

        }
        // Only relevancy searches are kept, so the next search can cancel them.
        if (resultType != SEARCH_RESULT) relevancyJob = job
    }

}
