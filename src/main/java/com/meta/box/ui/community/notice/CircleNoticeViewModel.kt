package com.meta.box.ui.community.notice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.community.CircleNoticeWrapper
import kotlinx.coroutines.launch

/**
 * Circle notices: a refresh shows the unread ones ("UNREAD"); with none unread, or when the user
 * asks for earlier messages, the read ones follow page by page ("READ"), appended to the list.
 */
class CircleNoticeViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
        const val TYPE_UNREAD = "UNREAD"
        const val TYPE_READ = "READ"
        const val COMMUNITY_RULE_URL = "https://webcdn.example/app/useragreement/shequ/bbs.html"
    }

    private val _notice = MutableLiveData<Pair<PageParams, List<CircleNoticeWrapper>>>()
    val notice: LiveData<Pair<PageParams, List<CircleNoticeWrapper>>> = _notice

    fun refreshData() = viewModelScope.launch {
        metaRepository.getCircleNotices().collect { result ->
            val unread = result.data
            if (result.isSuccess && !unread.isNullOrEmpty()) {
                _notice.value = PageParams(TYPE_UNREAD, loadType = LoadType.Refresh) to unread.toList()
            } else {
                // Nothing unread (or the unread query failed): the read notices are shown instead.
                loadReadNotice(refresh = true)
            }
        }
    }

    fun getReadNotice(refresh: Boolean) = viewModelScope.launch { loadReadNotice(refresh) }

    private suspend fun loadReadNotice(refresh: Boolean) {
        val current = if (refresh) emptyList() else _notice.value?.second.orEmpty()
        // The next page starts after the last notice shown; an empty id asks for the newest.
        val lastId = current.lastOrNull()?.id?.toString() ?: ""
        metaRepository.getCircleNoticeList(lastId, PAGE_SIZE).collect { result ->
            val page = result.data
            val params = PageParams(TYPE_READ)
            if (!result.isSuccess || page == null) {
                params.loadType = LoadType.Fail
                _notice.value = params to current
                return@collect
            }
            params.loadType = when {
                page.size < PAGE_SIZE -> LoadType.End
                refresh -> LoadType.Refresh
                else -> LoadType.LoadMore
            }
            _notice.value = params to current + page
        }
    }

    fun fetchCommunityRuleUrl(): String = COMMUNITY_RULE_URL
}
