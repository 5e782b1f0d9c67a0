/*
 * Holds floating-ball state for the game being played: the played-games list, the current game, a
 * buffer of recommended related games with a read cursor, and a record-enable flag. loadData
 * fetches played games through PlayedGamesCollector, which picks the current game and calls
 * refreshRecommendRelatedGames. RecommendGamesCollector then refills the recommendation buffer.
 * getCurRelatedPage and getNextRelatedPage read windows from that buffer by moving
 * curRelatedIndex, and getNextRelatedPage requests more items when the buffer runs out.
 */
package com.meta.box.ui.floatingball

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.ArchiveInteractor
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.recommend.RecommendGameInfo
import kotlinx.coroutines.launch
import logging.Logger2

class FloatingBallViewModel(
    private val repository: MetaApiService,
    internal val archiveInteractor: ArchiveInteractor,
) : ViewModel() {

    companion object {
        /**
         * Page size passed to getGamesByCategory when getNextRelatedPage asks for more
         * recommendations.
         */
        private const val SIZE = 24
    }

    internal val _myGamesLiveData = MutableLiveData<ArrayList<MyPlayedGame>>()
    val myGamesLiveData: LiveData<ArrayList<MyPlayedGame>> = _myGamesLiveData

    /**
     * Played game whose packageName matched the one passed to loadData. It is null until loadData
     * completes or when no game matches, and in that case getNextRelatedPage calls loadData again.
     */
    internal var _curGameInfo: MyPlayedGame? = null

    /**
     * //推荐数据
     */
    internal val _recommendGamesLiveData = MutableLiveData<ArrayList<RecommendGameInfo>?>()
    val recommendGamesLiveData: LiveData<ArrayList<RecommendGameInfo>?> = _recommendGamesLiveData


    /**
     * Game id of _curGameInfo, or -1 when no played game matched; used as the gameId of
     * recommendation requests.
     */
    internal var _curId: Long = -1L
    /**
     * Index of the last item handed out from the recommendation buffer. 0 means nothing has been
     * read, and RecommendGamesCollector resets it to 0 after refilling the buffer.
     */
    internal var curRelatedIndex = 0

    internal val _isGameRecordEnableLiveData = MutableLiveData<Boolean?>()
    val isGameRecordEnableLiveData: LiveData<Boolean?> = _isGameRecordEnableLiveData

    internal var _curPkgName: String? = null

    /**
     * Paging offset for getGamesByCategory. PlayedGamesCollector resets it to 0, and
     * RecommendGamesCollector advances it to the server's nextIndex.
     */
    internal var offset = 0

    /**
     * Guard flags. Each is set before a request starts and cleared at the end of the matching
     * collector's emit, so repeated calls while a request is pending return without fetching.
     */
    internal var isLoadingRelatedGame = false
    internal var isLoadData = false

    fun loadData(packageName: String) = viewModelScope.launch {
        if (isLoadData) return@launch
        isLoadData = true
        // The collector copies the result into the LiveData, picks the current game and then
        // requests its related recommendations.
        repository.getPlayedGames(0, 6101).collect(
            PlayedGamesCollector(
                this@FloatingBallViewModel, packageName
            )
        )

    }


    internal suspend fun refreshRecommendRelatedGames(
        offset: Int, size: Int, gameId: Long, pkgName: String
    ) {
        if (isLoadingRelatedGame) return
        isLoadingRelatedGame = true
        repository.getGamesByCategory(offset, size, gameId, pkgName)
            .collect(RecommendGamesCollector(this@FloatingBallViewModel))
    }

    /**
     * 获取当前正在玩的游戏信息
     */
    fun getCurGameInfo() = _curGameInfo


    /**
     * Returns the window ending at curRelatedIndex, which is the page already shown. With
     * searchForward the window holds 3 items, otherwise 2: with the cursor at 5, forward gives
     * items 3..5. With the cursor at 0, or when the cursor minus the offset is 0 or less, it gives
     * 0..2 and moves the cursor to 2. Null comes back when the buffer is empty or the window
     * passes its last index.
     */
    fun getCurRelatedPage(searchForward: Boolean): ArrayList<RecommendGameInfo>? {
        val recommendGames = _recommendGamesLiveData.value
        if (recommendGames.isNullOrEmpty()) return null

        val backOffset = if (searchForward) 2 else 1

        var startPosition: Int
        var endPosition: Int

        if (this.curRelatedIndex == 0 || this.curRelatedIndex - backOffset <= 0) {
            startPosition = 0
            endPosition = startPosition + backOffset
        } else {
            startPosition = this.curRelatedIndex - backOffset
            endPosition = this.curRelatedIndex
        }

        if (startPosition < 0 || startPosition > recommendGames.lastIndex || endPosition < 0 || endPosition > recommendGames.lastIndex) {
            return null
        }
        if (this.curRelatedIndex != endPosition) {
            this.curRelatedIndex = endPosition
        }
        return ArrayList(recommendGames.subList(startPosition, endPosition + 1))
    }

    suspend fun getInstallEvnStatus(gameId: Long): String? {
        return repository.fetchSignedUrl(gameId)
    }

    /**
     * 获取下一组相关游戏数据
     */
    suspend fun getNextRelatedPage(
        searchForward: Boolean, isInstallEvnFetched: Boolean, pkgName: String
    ): ArrayList<RecommendGameInfo?>? {
        // Reads the next window after curRelatedIndex and moves the cursor to its end. An empty
        // buffer returns null. Loading starts only when isInstallEvnFetched is true: through
        // loadData if no current game is known yet, or through a recommendation refresh otherwise.
        val recommendGames = _recommendGamesLiveData.value
        if (recommendGames.isNullOrEmpty()) {
            if (isInstallEvnFetched) {
                if (_curGameInfo == null) {
                    loadData(pkgName)
                } else {
                    refreshRecommendRelatedGames(offset, SIZE, _curId, pkgName)
                }
            }
            return null
        }

        val backOffset = if (searchForward) 2 else 1
        // A cursor of 0 starts at the first item; otherwise the window begins just after the last
        // item handed out. Forward with 10 buffered items: cursor 0 gives 0..2, then 3..5, then
        // 6..8. The next call would need 9..11, so it refreshes instead.
        val startIndex = if (curRelatedIndex == 0) 0 else curRelatedIndex + 1

        var startPosition = startIndex
        var endPosition = startIndex + backOffset

        // When the window would run past the buffer, RecommendGamesCollector keeps the unread
        // items and appends the next page. This call returns null.
        if (startPosition !in 0..recommendGames.lastIndex || startPosition < 0 || endPosition !in 0..recommendGames.lastIndex || endPosition < 0) {
            refreshRecommendRelatedGames(offset, SIZE, _curId, pkgName)
            return null
        }

        this.curRelatedIndex = endPosition

        val message =
            "RecommendFloatingBallViewLifecycle getNextRelatedPage ($startPosition, $endPosition) size:${recommendGames.size}, curRelatedIndex:$curRelatedIndex"
        Logger2.AppLog.debug(message)


        return ArrayList(recommendGames.subList(startPosition, endPosition + 1))
    }

    /**
     * Collects setGameFavorite for the game into isGameRecordEnableLiveData through
     * RecordEnableCollector, and returns the launched Job.
     */
    fun isGameRecordEnable(gameId: Long) = viewModelScope.launch {
        repository.setGameFavorite(gameId).collect(
            RecordEnableCollector(
                this@FloatingBallViewModel
            )
        )
    }
}
