/*
 * Pages through archived notices from MetaApiService and publishes each load state, paired with
 * the accumulated notice list, through one LiveData. loadData first posts a Loading state that
 * keeps the current list, then collects the service flow with NoticeCollector. The collector reads
 * the list back from that LiveData, appends the new page, picks a load type and advances the
 * ViewModel's shared nextPage counter.
 */
package com.meta.box.ui.archived.notice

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

class ArchivedNoticeViewModel(private val metaRepository: MetaApiService) : ViewModel() {
    private val _noticeLiveData by lazy {
        MutableLiveData<Pair<PageParams, List<ArchivedNotice.Notice>>>()
    }
    val noticeLiveData: LiveData<Pair<PageParams, List<ArchivedNotice.Notice>>> = _noticeLiveData


    /**
     * Page to request next: reset to 1 on refresh and advanced only after a successful result.
     */
    private var nextPage = 1

    fun loadData(refresh: Boolean) {
        if (refresh) {
            nextPage = 1
        }
        // Posting Loading together with the previous list lets observers show progress without
        // losing the items already shown.
        _noticeLiveData.value = Pair(
            first = PageParams().apply { loadType = LoadType.Loading },
            second = _noticeLiveData.value?.second ?: emptyList()
        )
        viewModelScope.launch {
            metaRepository.getArchivedNotice(nextPage, PAGE_SIZE, 1)
                .collect(NoticeCollector(this@ArchivedNoticeViewModel, refresh = refresh))
        }
    }

    fun markAllNoticeAsRead() = viewModelScope.launch {
        metaRepository.updateSettings(1)
    }


    private class NoticeCollector(
        private val model: ArchivedNoticeViewModel,
        private val refresh: Boolean,
    ) : FlowCollector<DataResult<ArchivedNotice>> {
        override suspend fun emit(value: DataResult<ArchivedNotice>) {
            val result = value
            val loadInfo = PageParams()

            // The existing list is appended in place when it is already mutable; otherwise a new
            // empty list is started.
            @Suppress("UNCHECKED_CAST")
            val old = model._noticeLiveData.value
                ?.second as? MutableList<ArchivedNotice.Notice> ?: mutableListOf()


            if (result.isSuccess) {
                if (refresh) {
                    old.clear()
                }
                result.data?.let {
                    // For example, a refresh whose page has end set gives RefreshEnd, and a later
                    // page with end unset gives LoadMore.
                    loadInfo.loadType = if (refresh && it.end) {
                        LoadType.RefreshEnd
                    } else if (it.end) {
                        LoadType.End
                    } else if (refresh) {
                        LoadType.Refresh
                    } else {
                        LoadType.LoadMore
                    }
                    it.dataList?.apply {
                        old.addAll(this)
                    }
                }

                // This runs on every success, even when data is null.
                model.nextPage += 1

            } else {
                // nextPage stays unchanged, so the next call asks for the same page again, and the
                // error message travels in keyword.
                loadInfo.loadType = LoadType.Fail
                loadInfo.keyword = result.message
            }
            model._noticeLiveData.value = Pair(loadInfo, old)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
