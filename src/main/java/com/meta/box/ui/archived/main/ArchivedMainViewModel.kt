package com.meta.box.ui.archived.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.launch

/**
 * The archived tab: the recommended archives page by page (liked and browsed from the list), the
 * unread notice count and the count of the user's unpublished works.
 */
class ArchivedMainViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    private val _gamesLiveData = MutableLiveData<Pair<PageParams, List<ArchivedMainInfo.Games>>>()
    val gamesLiveData: LiveData<Pair<PageParams, List<ArchivedMainInfo.Games>>> = _gamesLiveData

    private val _likeFailedLiveData = SingleLiveData<String?>()
    val likeFailedLiveData: LiveData<String?> = _likeFailedLiveData

    private val _noticeNumLiveData = MutableLiveData<Int>()
    val noticeNumLiveData: LiveData<Int> = _noticeNumLiveData

    private val _unpublishedCount = MutableLiveData<Long?>()
    val unpublishedCount: LiveData<Long?> = _unpublishedCount

    private val browseMap = HashMap<String, Int>()
    private var nextPage = 1

    fun refresh() = load(true)

    fun loadMore() = load(false)

    private fun load(refresh: Boolean) = viewModelScope.launch {
        if (refresh) nextPage = 1
        metaRepository.getArchivedByType(nextPage).collect {
            val pageParams = PageParams()
            val games = if (refresh) ArrayList() else ArrayList(_gamesLiveData.value?.second ?: emptyList())
            val data = it.data
            if (it.isSuccess && data != null) {
                data.games?.let { page -> games.addAll(page) }
                pageParams.loadType = when {
                    data.end -> LoadType.End
                    refresh -> LoadType.Refresh
                    else -> LoadType.LoadMore
                }
                nextPage++
            } else {
                // A failed page keeps the list and is asked for again on the next load.
                pageParams.loadType = LoadType.Fail
                pageParams.keyword = it.message
            }
            _gamesLiveData.value = pageParams to games
        }
    }

    fun changeArchivedLike(id: Long, isLike: Boolean) = viewModelScope.launch {
        metaRepository.setMessagePushEnabled(isLike, id.toString()).collect {
            if (!it.isSuccess) {
                _likeFailedLiveData.value = it.message
                return@collect
            }
            val games = _gamesLiveData.value?.second ?: return@collect
            // The liked archive's count moves by one, so 10 loves become 11 on a like and 9 on an unlike.
            val updated = games.map { game ->
                if (game.id != id) game
                else game.copy(likeIt = isLike, loveQuantity = game.loveQuantity + if (isLike) 1 else -1)
            }
            _gamesLiveData.value = PageParams(loadType = LoadType.Update) to updated
        }
    }

    /** Counts each showing of an archive, keyed by its id. */
    fun archiveBrowseOnce(id: Long) {
        browseMap[id.toString()] = (browseMap[id.toString()] ?: 0) + 1
    }

    /** Sends the counted showings; they are dropped only once the server took them. */
    fun reportArchiveBrowse() = viewModelScope.launch {
        metaRepository.updateStatus(browseMap).collect {
            if (it.isSuccess && it.data == true) browseMap.clear()
        }
    }

    /** The archived tab's unread notices (resource type 1, as its notice list reads them). */
    fun getUnreadNoticeCount() = viewModelScope.launch {
        metaRepository.getUnreadCount(1).collect {
            if (it.isSuccess) _noticeNumLiveData.value = it.data ?: 0
        }
    }

    /** The number of the user's works not yet published. */
    fun getUnpublished() = viewModelScope.launch {
        metaRepository.getStatisticsMap().collect {
            if (it.isSuccess) _unpublishedCount.value = it.data?.get("unpublished") ?: 0L
        }
    }
}
