/*
 * Loads archived notices page by page from the API service into a LiveData pair of load state and
 * accumulated list. loadData publishes a Loading state, then collects the service flow through
 * NoticeResultCollector, which builds the new state and list and sets them as the live data's
 * pair. The page counter is shared by both: loadData resets it on refresh and the collector
 * advances it after each successful page.
 */
package com.meta.box.ui.editor.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedNotice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EditorNoticeViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    private val _noticeLiveData by lazy {
        MutableLiveData<Pair<PageParams, MutableList<ArchivedNotice.Notice>?>>()
    }
    val noticeLiveData: LiveData<Pair<PageParams, MutableList<ArchivedNotice.Notice>?>> = _noticeLiveData

    /**
     * Next page to request, counted from 1; after a refresh and two successful loads it is 3.
     */
    private var nextPage = 1

    fun loadData(refresh: Boolean) {
        if (refresh) {
            nextPage = 1
        }
        // The previous list is kept, so items already loaded stay in the pair while the Loading
        // state is shown.
        _noticeLiveData.value = PageParams().apply { loadType = LoadType.Loading } to _noticeLiveData.value?.second
        viewModelScope.launch {
            metaRepository.getArchivedNotice(nextPage, PAGE_SIZE, 2)
                .collect(NoticeResultCollector(refresh))
        }
    }

    fun markAllNoticeAsRead() = viewModelScope.launch {
        metaRepository.updateSettings(2)
    }

    private inner class NoticeResultCollector(private val isRefresh: Boolean) : FlowCollector<DataResult<ArchivedNotice>> {
        override suspend fun emit(value: DataResult<ArchivedNotice>) {
            val result = value
            // A fresh PageParams is built for every emitted result rather than reusing the one
            // posted before.
            val pageParams = PageParams()
            // On load more, new items are appended to the list already held by the live data
            val realData = if (isRefresh) mutableListOf()
            else {
                _noticeLiveData.value?.second ?: mutableListOf()
            }
            if (result.isSuccess && result.data != null) {
                pageParams.loadType = when {
                    // This case is checked first, because a refreshed last page would otherwise
                    // match End.
                    isRefresh && result.data.end -> LoadType.RefreshEnd
                    result.data.end -> LoadType.End
                    isRefresh -> LoadType.Refresh
                    else -> LoadType.LoadMore
                }
                result.data.dataList?.let { realData.addAll(it) }
                // The counter moves only on success, so a failed load retries the same page.
                nextPage++
            } else {
                pageParams.loadType = LoadType.Fail
                // On failure the result's message is carried in keyword, and the list is still
                // passed on unchanged.
                pageParams.keyword = result.message
            }
            _noticeLiveData.value = pageParams to realData
        }
    }
}
