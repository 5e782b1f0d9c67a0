/*
 * Drives a search screen: it tracks which of three pages (history, suggestions, results) is shown,
 * loads search history and hot tags for the history page, fetches suggestions while the user
 * types, and pages through results for the current keyword. Each loader launches a coroutine on
 * viewModelScope, collects a flow from the API service, wraps game records as display items with
 * the keyword highlighted, and publishes them through LiveData, paired with PageParams carrying
 * the load state for lists. Result paging keeps its state in keyWord and mRequestPage, so keyWord
 * must be set, as willGoResultPage does, before search runs. Search history is read from and
 * written back to the settings object returned by observeLoginState.
 */
package com.meta.box.ui.search

import app.analytics.Pandora
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.search.SearchGameDisplayInfo
import com.meta.box.data.model.search.SearchGameInfo
import com.meta.box.data.model.search.SearchTagData
import app.analytics2.EventNames
import text.TextHighlighter
import kotlinx.coroutines.launch
import app.data2.PageParams
import app.di.CommonParams
import api.MetaApiService

class SearchViewModel(
    private val metaRepository: MetaApiService,
    private val commonParamsProvider: CommonParams,
) : ViewModel() {

    companion object {
        /**
         * PAGE_SIZE also serves as the end-of-data threshold: a page with fewer than 20 items
         * marks the result list as ended.
         */
        private const val PAGE_SIZE = 20
        private const val PAGE_START = 0
        const val SEARCH_TYPE_INPUT = 1 // 自己手动输入的词
        const val SEARCH_TYPE_HOT_WORD = 2 // 热词
        const val SEARCH_TYPE_HOT_TAG = 3 // 标签
        const val SEARCH_TYPE_HISTORY = 4 // 搜索历史
        const val SEARCH_TYPE_RELATE = 5 // 输入时联想推荐
        /**
         * Page identifiers posted to pageType; note the result page is 3 while the suggestion page
         * is 2.
         */
        const val HISTORY_PAGE = 1
        const val RESULT_PAGE = 3
        const val RELATE_PAGE = 2

        // 拼接上报类型
        fun buildTypeKey(searchType: Int, tagId: Int): String {
            // Builds the analytics searchtype value; only hot words and hot tags carry the tag id,
            // e.g. (2, 7) gives "hotsearch_7", and any unlisted type, including SEARCH_TYPE_INPUT,
            // falls back to "input".
            return when (searchType) {
                SEARCH_TYPE_HOT_WORD -> {
                    "hotsearch_$tagId"
                }
                SEARCH_TYPE_HOT_TAG -> {
                    "hottags_$tagId"
                }
                SEARCH_TYPE_HISTORY -> {
                    "his"
                }
                SEARCH_TYPE_RELATE -> {
                    "vagueinput"
                }
                else -> {
                    "input"
                }
            }
        }
    }

    // 当前搜索关键词
    var keyWord: String? = null

    /**
     * Index of the last page that loaded successfully; it advances only on success, so a failed
     * load-more asks for the same next page again.
     */
    private var mRequestPage: Int = PAGE_START

    // 联想词
    var relatedWord: String? = null

    /**
     * Holds the load state together with the accumulated result list; load-more appends onto the
     * list held here instead of replacing it.
     */
    private val _searchData = MutableLiveData<Pair<PageParams, MutableList<SearchGameDisplayInfo>?>>()
    var searchData: LiveData<Pair<PageParams, MutableList<SearchGameDisplayInfo>?>> = _searchData

    private val _recommendData = MutableLiveData<Pair<PageParams, List<SearchGameDisplayInfo>?>>()
    var recommendData: LiveData<Pair<PageParams, List<SearchGameDisplayInfo>?>> = _recommendData

    // 联想词
    private val _relatedWord = MutableLiveData<MutableList<SearchGameDisplayInfo>?>()
    val relateWord: LiveData<MutableList<SearchGameDisplayInfo>?> = _relatedWord

    // 搜索历史
    private val _searchHistory = MutableLiveData<List<String>?>()
    val searchHistory: LiveData<List<String>?> = _searchHistory

    // 搜索标签
    private val _searchHot = MutableLiveData<SearchTagData?>()
    val searchHot: LiveData<SearchTagData?> = _searchHot

    // 当前展示的页面
    private val _pageType: MutableLiveData<Int> = MutableLiveData(SearchViewModel.HISTORY_PAGE)
    val pageType: LiveData<Int> = _pageType

    // 是否是从输入框产生的
    var isInInput = true

    private fun transform(
        value: List<SearchGameInfo>,
        reqId: String?,
        keyword: String?,
    ): MutableList<SearchGameDisplayInfo> {
        // Sets the request id on each source record in place before wrapping it, then highlights
        // the keyword in both the display name and the tag text; a null name, tag text or keyword
        // is passed as an empty string.
        return value.map {
            it.reqId = reqId
            SearchGameDisplayInfo(
                it,
                TextHighlighter.highlight(it.displayName ?: "", keyword ?: ""),
                TextHighlighter.highlight(it.tagsHighLight ?: "", keyword ?: "")
            )
        }.toMutableList()
    }

    private fun transformRecommendList(
        value: List<RecommendGameInfo>,
        reqId: String?,
        keyword: String?
    ): MutableList<SearchGameDisplayInfo> {
        return value.map {
            // Converts each recommendation into a search record so it can be shown like a result;
            // tags are joined with slashes, e.g. ["RPG", "Idle"] becomes "RPG/Idle", and the three
            // assignments run before copy(it).
            SearchGameInfo().apply {
                description = it.briefIntro
                tagsHighLight = it.tags?.joinToString("/") ?: ""
                categoryId = 5501
                copy(it)
            }
        }.map {
            it.reqId = reqId
            SearchGameDisplayInfo(
                it,
                TextHighlighter.highlight(it.displayName ?: "", keyword ?: ""),
                TextHighlighter.highlight(it.tagsHighLight ?: "", keyword ?: "")
            )
        }.toMutableList()
    }

    private fun getHistory() {
        viewModelScope.launch {
            val settings = metaRepository.observeLoginState()
            // History is shown newest first: the stored list is reversed when it holds two or more
            // entries, and a missing history posts null.
            val set = settings.searchHistory?.toMutableList()?.let { list ->
                if (list.size <= 1) {
                    list
                } else {
                    list.reversed().toMutableList()
                }
            }
            _searchHistory.postValue(set)
        }
    }

    /**
     * Null text is ignored. An existing entry is removed first so searching a word again moves it
     * to the end instead of duplicating it; with eight or more entries the iterator's first
     * element is dropped before adding, so a full history of eight stays at eight, and the
     * collection is written back under the history key.
     */
    fun addWord(text: String?) {
        if (text != null) {
            val settings = metaRepository.observeLoginState()
            val history = settings.searchHistory
            if (history != null) {
                if (history.contains(text)) {
                    history.remove(text)
                }
                // 最多保留8条，满了先移除最早的一条
                if (history.size >= 8) {
                    val iterator = history.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                history.add(text)
                settings.mmkv.putStringSet("key_search_history", history)
            }
        }
    }

    fun cleanRelateWord() {
        // Empties the current suggestion list in place and forgets relatedWord, so the next
        // getRelatedWord call sends a request whatever the key.
        _relatedWord.value?.clear()
        relatedWord = null
    }

    fun clearHistory() {
        val settings = metaRepository.observeLoginState()
        settings.searchHistory?.clear()
        // Writes the emptied collection back and posts null so observers treat the history as
        // absent.
        settings.mmkv.putStringSet("key_search_history", settings.searchHistory)
        _searchHistory.postValue(null)
    }

    /**
     * Starts both history-page loads at once; each posts to its own LiveData, so they may arrive
     * in either order.
     */
    fun getHistoryPageData() {
        getHistory()
        getHotWord()
    }

    fun requestRecommend() {
        viewModelScope.launch {
            metaRepository.getRecommendGames().collect {
                val pageParam = PageParams()
                pageParam.setLoadType(LoadType.End)
                // Recommendations arrive as a single page, so the load type is always End; a
                // response without data gives a null list.
                val reqId = it.data?.reqId ?: ""
                val items = it.data?.items?.let { list ->
                    transformRecommendList(list, reqId, keyWord)
                }
                _recommendData.value = pageParam to items
            }
        }
    }

    fun search(
        refresh: Boolean,
        searchType: Int = SEARCH_TYPE_INPUT,
        tagId: Int = 0
    ) {
        val keyword = keyWord
        if (keyword.isNullOrEmpty()) {
            return
        }
        // Refresh restarts at page 0; otherwise the page after the last successful one, e.g. after
        // pages 0 and 1 succeeded, requestPage is 2.
        val requestPage = if (refresh) PAGE_START else mRequestPage + 1
        if (refresh) {
            // clear first
            val loadingParams = PageParams(loadType = LoadType.Loading)
            _recommendData.postValue(loadingParams to null)
            _searchData.postValue(loadingParams to null)
        }
        viewModelScope.launch {
            metaRepository.searchGames(
                keyword, requestPage, PAGE_SIZE,
                commonParamsProvider.superGameId.toString(),
                commonParamsProvider.deviceName
            ).collect { result ->
                val pageParam = PageParams()
                var loadType = if (refresh) LoadType.Refresh else LoadType.LoadMore
                // The list currently held is the base for appending; a load-more adds the new page
                // onto it.
                var oldList = _searchData.value?.second
                if (result.isSuccess) {
                    mRequestPage = requestPage
                    val searchGameInfo = result.data?.data?.size ?: 0
                    // A short page marks the end, e.g. 12 items against a page size of 20 sets End
                    // instead of Refresh or LoadMore.
                    if (searchGameInfo < PAGE_SIZE) {
                        loadType = LoadType.End
                    }
                    val items = result.data?.data?.let {
                        transform(it, result.data?.reqId, keyWord)
                    }
                    if (oldList != null) {
                        items?.let { oldList.addAll(it) }
                    } else {
                        oldList = items
                    }
                    pageParam.setLoadType(loadType)
                    _searchData.value = pageParam to oldList
                    if (refresh) {
                        Pandora.instance.newEvent(EventNames.searchResultShow).send()
                    }
                } else {
                    // On failure the existing list is kept and only the load state becomes Fail.
                    pageParam.setLoadType(LoadType.Fail)
                    _searchData.value = pageParam to oldList
                }
                // The search result event is sent only for refreshes, on success or failure, with
                // hasresult true when the response carried at least one item.
                if (refresh) {
                    Pandora.instance.newEvent(
                        EventNames.eventSearchResult).putParams(
                        mapOf(
                            "keyword" to keyword,
                            "searchtype" to buildTypeKey(searchType, tagId),
                            "hasresult" to ((result.data?.data?.size ?: 0) > 0),
                            "reqId" to (result.data?.reqId ?: "")
                        )
                    ).send()
                }
            }
        }
    }

    fun getRelatedWord(key: String?) {
        // Skips the request when the key equals the last requested one; a null key is stored but
        // sends nothing, and failed responses leave earlier suggestions in place.
        if (TextUtils.isEmpty(relatedWord) || relatedWord != key) {
            relatedWord = key
            viewModelScope.launch {
                if (key == null) return@launch
                metaRepository.searchGamesByKeyword(
                    key, PAGE_START, PAGE_SIZE,
                    commonParamsProvider.superGameId.toString(),
                    commonParamsProvider.deviceName
                ).collect { result ->
                    if (result.isSuccess) {
                        val reqId = result.data?.reqId ?: ""
                        _relatedWord.value = result.data?.data?.let {
                            transform(it, reqId, key)
                        }
                    }
                }
            }
        }
    }

    fun setCurrentPage(curpage: Int) {
        // Posts only when the requested page differs from the value currently set.
        if (pageType.value != curpage) {
            _pageType.postValue(curpage)
        }
    }

    /**
     * Starts a search from any entry point: stores the keyword, switches to the result page and
     * runs a refresh that reports the given type and tag id.
     */
    fun willGoResultPage(word: String, searchType: Int, tagId: Int) {
        keyWord = word
        setCurrentPage(RESULT_PAGE)
        search(true, searchType, tagId)
    }

    private fun getHotWord() {
        viewModelScope.launch {
            metaRepository.observeSearchTags().collect {
                // On success the tag data is posted as received, which may itself be null.
                if (it.isSuccess) {
                    _searchHot.value = it.data
                } else {
                    if (_searchHot.value == null) {
                        _searchHot.value = null
                    }
                }
            }
        }
    }

}
