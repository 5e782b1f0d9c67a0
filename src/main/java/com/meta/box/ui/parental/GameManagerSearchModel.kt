package com.meta.box.ui.parental

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import app.di.CommonParams
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.parental.GameManagerSearchHistoryInfo
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import text.TextHighlighter

/**
 * The parental game manager's search: the keyword search and its related words, each game marked
 * locked from the server's locked-id list, the games the child searched for, and locking or
 * unlocking a game. Pages: 1 = empty (history), 2 = related words, 3 = search result.
 */
class GameManagerSearchModel(
    private val metaRepository: MetaApiService,
    private val commonParamsProvider: CommonParams,
) : ViewModel() {

    var keyWord: String? = null

    // The key of the last related-word request
    var relatedWord: String? = null

    // Whether the user is typing in the search box
    var inInput = false

    private var mRequestPage = PAGE_START

    @JvmField
    val _searchData = MutableLiveData<Pair<PageParams, MutableList<SearchGameDisplayInfo>?>>()
    val searchData: LiveData<Pair<PageParams, MutableList<SearchGameDisplayInfo>?>> = _searchData

    @JvmField
    val _relatedWord = MutableLiveData<MutableList<SearchGameDisplayInfo>?>()
    val relateWord: LiveData<MutableList<SearchGameDisplayInfo>?> = _relatedWord

    private val _pageType = MutableLiveData(PAGE_EMPTY)
    val pageType: LiveData<Int> = _pageType

    /** The page shown; setting another one tells the pageType observers. */
    var currentPage: Int
        get() = _pageType.value ?: PAGE_EMPTY
        set(value) {
            if (_pageType.value != value) {
                _pageType.value = value
            }
        }

    private var historyPage = HISTORY_PAGE_START
    private val _lockHistoryData = MutableLiveData<Pair<LoadType, List<GameManagerSearchHistoryInfo>?>>()
    val lockHistoryData: LiveData<Pair<LoadType, List<GameManagerSearchHistoryInfo>?>> = _lockHistoryData

    private val _gameLockLiveData = MutableLiveData<Boolean>()
    val gameLockLiveData: LiveData<Boolean> = _gameLockLiveData
    private val _gameUnLockLiveData = MutableLiveData<Boolean>()
    val gameUnLockLiveData: LiveData<Boolean> = _gameUnLockLiveData

    private fun transform(value: List<SearchGameInfo>, reqId: String?, keyword: String): MutableList<SearchGameDisplayInfo> {
        return value.map {
            it.reqId = reqId
            SearchGameDisplayInfo(
                it,
                TextHighlighter.highlight(it.displayName ?: "", keyword),
                TextHighlighter.highlight(it.tagsHighLight ?: "", keyword)
            )
        }.toMutableList()
    }

    /** Asks which of the games are locked and hands their ids to [onLocked] (none when the query fails). */
    private suspend fun queryLockedGames(games: List<SearchGameDisplayInfo>?, onLocked: (List<String>) -> Any?) {
        val requestBody = HashMap<String, JsonArray>()
        requestBody["gameIdList"] = Gson().toJsonTree(games?.map { it.gameInfo.id } ?: emptyList<Long>()).asJsonArray
        val result = metaRepository.uploadBatchFiles(requestBody)
        onLocked(if (result.isSuccess) result.data ?: emptyList() else emptyList())
    }

    fun search(refresh: Boolean) {
        val keyword = keyWord
        if (keyword.isNullOrEmpty()) {
            return
        }
        val requestPage = if (refresh) PAGE_START else mRequestPage + 1
        val oldList = if (refresh) null else _searchData.value?.second
        if (refresh) {
            _searchData.value = PageParams(loadType = LoadType.Loading) to null
        }
        viewModelScope.launch {
            metaRepository.searchGames(
                keyword, requestPage, PAGE_SIZE,
                commonParamsProvider.superGameId.toString(),
                commonParamsProvider.deviceName
            ).collect { result ->
                if (!result.isSuccess) {
                    // The rows already shown stay; only the load type tells of the failure.
                    _searchData.value = PageParams(result.message, LoadType.Fail) to oldList
                    return@collect
                }
                mRequestPage = requestPage
                val games = result.data?.data
                val status = Ref.ObjectRef<LoadType>()
                status.element = if ((games?.size ?: 0) < PAGE_SIZE) LoadType.End else if (refresh) LoadType.Refresh else LoadType.LoadMore
                val newList = games?.let { transform(it, result.data?.reqId, keyword) }
                queryLockedGames(newList, SearchResultPageUpdater(oldList, newList, PageParams(keyword), refresh, status, this@GameManagerSearchModel))
            }
        }
    }

    fun getRelatedWord(key: String?) {
        // Only a key other than the last one asks again.
        if (TextUtils.isEmpty(relatedWord) || relatedWord != key) {
            relatedWord = key
            if (key == null) return
            viewModelScope.launch {
                metaRepository.searchGamesByKeyword(
                    key, PAGE_START, PAGE_SIZE,
                    commonParamsProvider.superGameId.toString(),
                    commonParamsProvider.deviceName
                ).collect { result ->
                    if (result.isSuccess) {
                        val list = result.data?.data?.let { transform(it, result.data?.reqId, key) }
                        queryLockedGames(list, SearchResultLockUpdater(this@GameManagerSearchModel, list))
                    }
                }
            }
        }
    }

    fun cleanRelateWord() {
        _relatedWord.value?.clear()
        relatedWord = null
    }

    /** The games the child searched for, page by page from 1; [refresh] starts again at the first page. */
    fun getLockHistoryData(refresh: Boolean) {
        val requestPage = if (refresh) HISTORY_PAGE_START else historyPage + 1
        val oldList = if (refresh) null else _lockHistoryData.value?.second
        viewModelScope.launch {
            metaRepository.getGameSearchHistory(hashMapOf("pageNum" to requestPage, "pageSize" to PAGE_SIZE)).collect { result ->
                if (!result.isSuccess) {
                    _lockHistoryData.value = LoadType.Fail to oldList
                    return@collect
                }
                historyPage = requestPage
                val data = result.data
                val list = (oldList ?: emptyList()) + (data?.dataList ?: emptyList())
                val loadType = if (data == null || data.end) LoadType.End else if (refresh) LoadType.Refresh else LoadType.LoadMore
                _lockHistoryData.value = loadType to list
            }
        }
    }

    fun lockGame(gameId: Long) = viewModelScope.launch {
        val result = metaRepository.submitTimestamps(hashMapOf("gameId" to gameId))
        _gameLockLiveData.value = result.data.toBoolean()
    }

    fun unLockGame(gameId: Long) = viewModelScope.launch {
        val result = metaRepository.reportUsageTime(hashMapOf("gameId" to gameId))
        _gameUnLockLiveData.value = result.data.toBoolean()
    }

    companion object {
        const val PAGE_EMPTY = 1
        private const val PAGE_SIZE = 20
        private const val PAGE_START = 0
        private const val HISTORY_PAGE_START = 1
    }
}
