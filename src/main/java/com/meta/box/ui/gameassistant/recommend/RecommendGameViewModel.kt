/*
 * Fetches pages of recommended games for a shelf and publishes them, with a paging status, through
 * one LiveData pair. loadData must run first, since it sets the shelf id and package name that
 * every request reads, then starts a refresh. loadMore then asks for the page after mPage. Each
 * response either replaces or extends the published list.
 */
package com.meta.box.ui.gameassistant.recommend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.data2.PageParams
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.game.GameInfo
import kotlinx.coroutines.launch

class RecommendGameViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    companion object {
        const val PAGE_SIZE = 20
    }

    private lateinit var mShelfId: String
    private lateinit var mGamePackageName: String
    /**
     * Last page that loaded successfully; only a success updates it, so a failed load-more retries
     * the same page.
     */
    private var mPage = 1

    private val _listGameAndStatus = MutableLiveData<Pair<PageParams, List<GameInfo>?>>()
    val listGameAndStatus: LiveData<Pair<PageParams, List<GameInfo>?>> = _listGameAndStatus

    fun loadData(shelfId: String, gamePackageName: String) = viewModelScope.launch {
        mShelfId = shelfId
        mGamePackageName = gamePackageName
        requestOnlineData(true)
    }

    /**
     * Calling this before loadData throws, because mShelfId is still uninitialized.
     */
    fun loadMore() {
        requestOnlineData(false)
    }

    private fun requestOnlineData(refresh: Boolean) = viewModelScope.launch {
        val page = if (refresh) 1 else mPage + 1
        metaRepository.getRecommendGameInfo(mShelfId, page, PAGE_SIZE).collect {
            val pageParams = PageParams(
                keyword = it.message,
                loadType = if (refresh) {
                    LoadType.Refresh
                } else {
                    LoadType.LoadMore
                }
            )
            if (it.isSuccess) {
                mPage = page
                val totalList = arrayListOf<GameInfo>()
                if (!refresh) {
                    // Load-more appends to the list already published.
                    _listGameAndStatus.value?.second?.let { totalList.addAll(it) }
                }

                // The current game is left out of its own recommendations
                val size = it.data?.dataList?.let { dataList ->
                    val tmpList = arrayListOf<GameInfo>()
                    dataList.forEach { gameInfo ->
                        if (gameInfo.packageName != mGamePackageName) {
                            tmpList.add(gameInfo)
                        }
                    }
                    totalList.addAll(tmpList)
                    // Counts the raw items before filtering, so a full page of 20 that includes
                    // the current game shows 19 items but is not treated as the end.
                    dataList.size
                } ?: 0

                pageParams.page = if (refresh) 0 else size
                // Fewer than PAGE_SIZE items, or no data at all (size 0), marks the list as ended.
                if (size < PAGE_SIZE) {
                    pageParams.loadType = LoadType.End
                }
                _listGameAndStatus.value = Pair(pageParams, totalList)
            } else {
                // A failure republishes the current list, or an empty one, so only the status
                // changes.
                pageParams.loadType = LoadType.Fail
                _listGameAndStatus.value = Pair(
                    pageParams,
                    _listGameAndStatus.value?.second ?: arrayListOf()
                )
            }
        }
    }

    /**
     * Returns the repository's signed URL string for the game unchanged.
     */
    suspend fun getInstallEvnStatus(gameId: Long): String = metaRepository.fetchSignedUrl(gameId)
}
