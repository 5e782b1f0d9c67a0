/*
 * Runs a paged search for share circles. A keyword set through setKeyWord feeds search, which
 * posts a loading state on refresh and then collects the repository flow into
 * SearchResultCollector. The collector appends highlighted results to the list already held in
 * searchData, records the page it reached in mResultPageNum, and posts End, Refresh, LoadMore or
 * Fail. A separate default list comes from the companion field circleSearchDefList. A chosen
 * circle goes to listeners through circleSelectedCallback on the main thread.
 */
package com.meta.box.ui.detail.sharev2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.share.ShareCircleDisplayInfo
import com.meta.box.data.model.game.share.ShareCircleInfo
import com.meta.box.data.model.game.share.ShareCircleSearchList
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.data2.PageParams
import app.di.CommonParams
import api.MetaApiService
import text.TextHighlighter
import timber.log.Timber

class GameDetailShareCircleSearchViewModel(
    private val metaRepository: MetaApiService,
    private val commonParamsProvider: CommonParams
) : ViewModel() {

    companion object {
        private const val PAGE_SIZE = 15

        @JvmField
        var circleSearchDefList: List<ShareCircleInfo>? = null
    }

    private val circleSelectedCallback =
        LifecycleCallback<kotlin.Function2<String?, String?, Unit>>()

    private val _pageType = MutableLiveData(1)
    private val pageType: LiveData<Int> = _pageType

    private val _relatedWord = MutableLiveData<MutableList<ShareCircleDisplayInfo>>()
    private val relateWord: LiveData<MutableList<ShareCircleDisplayInfo>> = _relatedWord
    private var relatedWord: String? = null

    private var keyWord: String? = null
    /**
     * Last page that loaded successfully; it changes only on success, so a failed load-more asks
     * for the same page again.
     */
    internal var mResultPageNum = 0

    private val _searchData = MutableLiveData<Pair<PageParams, MutableList<ShareCircleDisplayInfo>?>>()
    var searchData: LiveData<Pair<PageParams, MutableList<ShareCircleDisplayInfo>?>> = _searchData

    private val _searchDefaultData = MutableLiveData<List<ShareCircleDisplayInfo>?>()
    var searchDefaultData: LiveData<List<ShareCircleDisplayInfo>?> = _searchDefaultData

    var isInInput: Boolean = true

    /**
     * Wraps each circle, in order, with its name highlighted against the keyword; a null keyword
     * is highlighted as an empty string.
     */
    private fun transform(
        list: List<ShareCircleInfo>,
        keyword: String?
    ): List<ShareCircleDisplayInfo> {
        val newList = mutableListOf<ShareCircleDisplayInfo>()
        list.forEach {
            newList.add(
                ShareCircleDisplayInfo(
                    it,
                    TextHighlighter.highlight(it.name, keyword.orEmpty())
                )
            )
        }
        return newList
    }

    fun cleanRelateWord() {
        // Empties the held list in place without posting a new value, then forgets the stored
        // related word.
        _relatedWord.value?.clear()
        relatedWord = null
    }

    fun getCircleSelectedCallback(): LifecycleCallback<kotlin.Function2<String?, String?, Unit>> {
        return circleSelectedCallback
    }

    fun getDefaultCircleList() {
        // Posting null first clears any earlier default list before the coroutine posts the
        // rebuilt one.
        _searchDefaultData.postValue(null)
        viewModelScope.launch {
            val result = circleSearchDefList?.let {
                transform(it as MutableList<ShareCircleInfo>, keyWord)
            }
            _searchDefaultData.postValue(result)
        }
    }

    fun getKeyWord(): String? {
        return keyWord
    }

    fun getRelateWord(): LiveData<MutableList<ShareCircleDisplayInfo>> {
        return relateWord
    }

    fun getRelatedWord(): String? {
        return relatedWord
    }

    fun getPageType(): LiveData<Int> {
        return pageType
    }

    fun search(isRefresh: Boolean) {
        // A null or empty keyword ends the call without posting anything or touching the page
        // counter.
        val k = keyWord ?: return
        if (k.isEmpty()) {
            // do nothing
            return
        }
        if (isRefresh) {
            val params = PageParams(loadType = LoadType.Loading)
            // The null list marks the loading state; the collector later builds on whatever list
            // searchData holds when the result arrives.
            _searchData.postValue(Pair(params, null))
        }
        // Example: a refresh always requests page 1; a load-more after pages 1 and 2 have loaded
        // (mResultPageNum 2) requests page 3.
        val nextPage = if (isRefresh) 1 else mResultPageNum + 1
        viewModelScope.launch {
            metaRepository.searchShareCircles(k, nextPage, PAGE_SIZE)
                .collect(SearchResultCollector(isRefresh, this@GameDetailShareCircleSearchViewModel, nextPage))
        }
    }

    /**
     * 将选中的分享圈回调给监听方
     */
    fun selectedCircle(circleDisplayInfo: ShareCircleDisplayInfo) {
        circleSelectedCallback.dispatchOnMainThread {
            invoke(circleDisplayInfo.circleInfo.circleId, circleDisplayInfo.circleInfo.name)
        }
    }

    fun setCurrentPage(type: Int) {
        // Skips posting when the type already matches the current value, though that value can lag
        // behind a post not yet delivered.
        if (type != this.pageType.value) {
            this._pageType.postValue(type)
        }
    }

    fun setKeyWord(word: String?) {
        keyWord = word
    }

    fun setRelatedWord(word: String?) {
        relatedWord = word
    }

    private class SearchResultCollector(
        private val isRefresh: Boolean,
        private val model: GameDetailShareCircleSearchViewModel,
        private val pageNum: Int
    ) :
        FlowCollector<DataResult<ShareCircleSearchList>> {
        override suspend fun emit(value: DataResult<ShareCircleSearchList>) {
            val result = value
            val params = PageParams()
            var loadType = if (isRefresh) LoadType.Refresh else LoadType.LoadMore
            // The list held by searchData is reused and grown in place, so each page adds to the
            // earlier pages rather than replacing them.
            val cacheList = model._searchData.value?.second ?: mutableListOf<ShareCircleDisplayInfo>()
            if (result.isSuccess) {
                model.mResultPageNum = pageNum
                val transformList =
                    result.data?.dataList?.let { model.transform(it, model.getKeyWord()) }
                if (transformList != null) {
                    cacheList.addAll(transformList)
                }
                // A page shorter than PAGE_SIZE ends paging: 15 items keep Refresh or LoadMore, 9
                // items give End, and missing data counts as 0, which also gives End.
                val isEnd = (result.data?.dataList?.size ?: 0) < PAGE_SIZE
                if (isEnd) loadType = LoadType.End
                Timber.tag("Share-CircleSearch").d(
                    "request nextPage:$pageNum isEnd:$isEnd total:${result.data?.total} " +
                            "data.size:${result.data?.dataList?.size ?: 0}"
                )
                Timber.tag("Share-CircleSearch").d(
                    "request transformList:${transformList?.size} " +
                            "newList:${cacheList.size} cacheList:${cacheList.size} "
                )
                params.setLoadType(loadType)
                model._searchData.postValue(Pair(params, cacheList))
            } else {
                // A failure reposts the current list unchanged and leaves mResultPageNum where it
                // was.
                params.setLoadType(LoadType.Fail)
                model._searchData.postValue(Pair(params, cacheList))
            }

        }
    }

    fun getRelatedWord(keyWord: String?) {
        // Repeating the same non-empty word returns early; otherwise the word is stored as the new
        // related word.
        if (!relatedWord.isNullOrEmpty() && relatedWord == keyWord) return
        relatedWord = keyWord
        viewModelScope.launch {
        }
    }
}
