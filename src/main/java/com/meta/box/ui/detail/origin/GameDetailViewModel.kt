/*
 * Loads one game's detail record and publishes it, plus tabs, rating, operation entries, related
 * recommendations and circle article count, through LiveData for the detail screen.
 * getGameDetailInfo first shows the locally stored record, then, when online, loads fresh data by
 * CDN URL or by game id. Each result runs through a collector into updateGameInfoOrSendError,
 * which also rebuilds the tab list. A successful first CDN load asks for a share code; a different
 * URL triggers one more load and is saved. Welfare calls are forwarded to the injected delegate.
 */
package com.meta.box.ui.detail.origin

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.community.OperationList
import com.meta.box.data.model.game.GameDetailTabItem
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.RatingResult
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult
import com.meta.box.data.model.welfare.WelfareGroupInfo
import com.meta.box.data.model.welfare.WelfareInfo
import com.meta.box.data.model.welfare.WelfareJoinResult
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext
import app.util2.NetworkMonitor
import app.util2.PackageUtils
import app.lifecycle.VirtualCore
import app.welfare.GameWelfareDataSource

/**
 * Implements GameWelfareDataSource only by forwarding to the constructor delegate, so the screen
 * reaches welfare data through this ViewModel.
 */
class GameDetailViewModel(
    private val gameWelfareViewModelDelegate: GameWelfareDataSource
) : ViewModel(), GameWelfareDataSource {
    /**
     * Request parameters for the operation list; OPERATION_PAGE_SIZE also caps how many entries
     * OperationListCollector publishes.
     */
    companion object {
        const val OPERATION_BIZ_GAME_DETAIL = "game_detail"
        const val OPERATION_PAGE_NUM = 1
        const val OPERATION_PAGE_SIZE = 3
    }

    /**
     * Resolved from Koin's global context on first use, so Koin must be started before any request
     * method is called.
     */
    private val metaRepository by lazy {
        GlobalContext.get().get<MetaApiService>()
    }

    /**
     * Both toggles are read once per ViewModel instance; later flag changes are not picked up.
     */
    private val isOpenGameCircle by lazy {
        PandoraToggle.isOpenGameCircle
    }
    private val showCircleArticleCount by lazy {
        isOpenGameCircle && PandoraToggle.showArticleSum
    }

    /**
     * Starts with only BRIEF so the screen has a tab before any data arrives.
     */
    private val _tabs = MutableLiveData(arrayListOf(GameDetailTabItem.BRIEF))
    val tabs: LiveData<ArrayList<GameDetailTabItem>> = _tabs

    private val _gameDataLiveData = MutableLiveData<MetaAppInfoEntity>()
    val gameDataLiveData: LiveData<MetaAppInfoEntity> = _gameDataLiveData

    /**
     * Set to true when a load yields a null entity or id 0, and to false after a valid entity.
     */
    private val _gameDataErrorLiveData = MutableLiveData<Boolean>()
    val gameDataErrorLiveData: LiveData<Boolean> = _gameDataErrorLiveData

    private val _relatedRecommendGameLiveData =
        MutableLiveData<DataResult<RelatedRecommendGameApiResult>>()
    val relatedRecommendGameLiveData: LiveData<DataResult<RelatedRecommendGameApiResult>> =
        _relatedRecommendGameLiveData

    private val _ratingLiveData = MutableLiveData<RatingResult>()
    val ratingLiveData: LiveData<RatingResult> = _ratingLiveData

    private val _articleCountLiveData = MutableLiveData<Long>()
    val articleCountLiveData: LiveData<Long> = _articleCountLiveData

    private val _operationLiveData = MutableLiveData<List<OperationInfo>>()
    val operationLiveData: LiveData<List<OperationInfo>> = _operationLiveData

    private val downloadInteractor by GlobalContext.get().inject<GameDownloaderInteractor>()

    /**
     * Collects on viewModelScope, so the collector writes LiveData values on the main thread.
     */
    fun fetchOperationList(resId: Long) = viewModelScope.launch {
        metaRepository.getOperationList(
            OPERATION_BIZ_GAME_DETAIL,
            resId.toString(),
            OPERATION_PAGE_NUM,
            OPERATION_PAGE_SIZE,
        ).collect(OperationListCollector())
    }

    /**
     * Runs synchronously on the caller's thread.
     */
    fun getGameDetailEnteredTimes(packageName: String): Long =
        metaRepository.getLocalDataSize(packageName)

    fun getGameDetailInfo(
        cdnUrl: String?,
        gameId: Long,
        sourcePage: Int,
        sourcePageType: Int,
        order: Int,
        pageRequestMap: String? = null
    ) = viewModelScope.launch {
        // The stored record is shown first; a non-null result whose data is null already sets the
        // error flag before the network load.
        metaRepository.getAppInfoByVersion(gameId)?.let { result ->
            updateGameInfoOrSendError(result.data)
        }

        // A non-empty CDN URL wins over the id; with an empty URL and an id of 0 or less, nothing
        // more is loaded.
        if (NetworkMonitor.isNetworkAvailable()) {
            if (!cdnUrl.isNullOrEmpty()) {
                getInfoFromCdnUrl(cdnUrl, true)
            } else if (gameId > 0) {
                getInfoByGameId(gameId)
            }
        } else {
            // 无网络情况，这时通过数据库走拼凑游戏详细信息逻辑一样去走福利拉取逻辑
            checkGetGameWelfare(gameDataLiveData.value)
        }
    }

    private suspend fun getInfoByGameId(gameId: Long) {
        metaRepository.getAppInfoByGameId(gameId)
            .collect(GameInfoCollector())
    }

    private suspend fun getInfoFromCdnUrl(cdnUrl: String, isOrigin: Boolean) {
        metaRepository.getAppInfoByUrl(cdnUrl)
            .collect(GameInfoCdnCollector(isOrigin, cdnUrl))
    }

    /**
     * Looks up a share code for the game; CdnUrlCollector treats a different one as a newer CDN
     * URL.
     */
    private suspend fun getNewCdnUrl(gameInfo: MetaAppInfoEntity, cdnUrl: String) {
        metaRepository.getShareCode(gameInfo.id).collect(CdnUrlCollector(cdnUrl, gameInfo))
    }

    /**
     * Once any count has been published the fetch is skipped, so the count is requested at most
     * once unless two calls race before the first result.
     */
    private fun updateCircleArticleCount(gameId: Long) = viewModelScope.launch {
        if (articleCountLiveData.value != null) {
            return@launch
        }
        metaRepository.fetchFavoriteCount(gameId).collect(ArticleCountCollector())
    }

    /**
     * An id of 0 counts as invalid. On error the previous game data stays in gameDataLiveData.
     */
    private fun updateGameInfoOrSendError(newGameInfo: MetaAppInfoEntity?) {
        if (newGameInfo == null || newGameInfo.id == 0L) {
            _gameDataErrorLiveData.value = true
        } else {
            _gameDataLiveData.value = newGameInfo
            _gameDataErrorLiveData.value = false
            updateTabs(newGameInfo)
        }
    }

    /**
     * Runs on the IO dispatcher; the caller does not wait for the write.
     */
    private fun updateMetaAppCdnUrl(id: Long, cdnUrl: String) = viewModelScope.launch(Dispatchers.IO) {
        metaRepository.updateGameStatus(id, cdnUrl)
    }

    /**
     * Tab order is BRIEF, then WELFARE, then GAME_CIRCLE. For example, with both toggles on and a
     * game that has welfare and a circle, the list is [BRIEF, WELFARE, GAME_CIRCLE].
     */
    private fun updateTabs(gameInfo: MetaAppInfoEntity) {
        val isShowGameCircle = isOpenGameCircle && gameInfo.hasGameCircle()
        val isShowWelfare = PandoraToggle.isOpenGameWelfare && gameInfo.hasWelfare()
        val tabList = arrayListOf(GameDetailTabItem.BRIEF)
        if (isShowWelfare) {
            // onlineTitle is set on the WELFARE item itself: the name of the game's tab whose id
            // matches WELFARE's itemId, or null when none matches.
            tabList.add(GameDetailTabItem.WELFARE.apply {
                onlineTitle = gameInfo.tabs?.firstOrNull { it.id == GameDetailTabItem.WELFARE.itemId }?.name
            })
        }
        if (isShowGameCircle) {
            tabList.add(GameDetailTabItem.GAME_CIRCLE)
        }
        // The list is compared with equals, so a repeated emission with the same tabs neither
        // notifies observers nor starts the article count fetch.
        if (tabs.value != tabList) {
            if (showCircleArticleCount && isShowGameCircle) {
                updateCircleArticleCount(gameInfo.id)
            }
            _tabs.value = tabList
        }
    }

    fun getRating(resId: Long) = viewModelScope.launch {
        metaRepository.getGameRating(resId).collect(RatingCollector())
    }

    fun getRelatedRecommendGameList(
        gameId: Long,
        packageName: String,
        sourcePage: Int,
        sourcePageType: Int,
        order: Int,
        pageRequestMap: String? = null
    ) = viewModelScope.launch {
        metaRepository.getRelatedRecommendGames(
            gameId,
            packageName,
            sourcePage,
            sourcePageType,
            order,
            pageRequestMap
        ).collect(RelatedRecommendCollector())
    }

    /**
     * Returns false for games with neither update type, for an empty package name, and for a
     * virtual game not yet installed. Otherwise the installed version is compared on IO.
     */
    suspend fun needUpdate(context: Context, gameInfo: MetaAppInfoEntity): Boolean {
        var needUpdate = false
        when {
            !gameInfo.isSelectUpdate() && !gameInfo.isMandatoryUpdate() -> {
                timber.log.Timber.tag("game-detail").d("update no update")
            }

            gameInfo.packageName.isEmpty() -> {
                timber.log.Timber.tag("game-detail").d("update pkg is empty")
            }

            else -> withContext(Dispatchers.IO) {
                if (gameInfo.isInstallSystem() &&
                    PackageUtils.isPackageInstalled(context, gameInfo.packageName)
                ) {
                    val targetVersionCode = gameInfo.appVersionCode
                    val installedVersionCode =
                        PackageUtils.getPackageVersionCode(context, gameInfo.packageName)
                    // For example, target 12 and installed 10 give true, while a target of 0
                    // always gives false.
                    needUpdate = targetVersionCode > 0 && targetVersionCode > installedVersionCode
                    timber.log.Timber.tag("game-detail")
                        .d("update install system, needUpdate:%s, target:%s, installed:%s",
                            needUpdate, targetVersionCode, installedVersionCode)
                } else if (gameInfo.isVirtual()) {
                    if (VirtualCore.isInstalled(gameInfo.packageName)) {
                        val installedSha1 = VirtualCore.getComponentService()
                            .getInstalledSha1(gameInfo.packageName)
                        // An update is needed only when the installed hash differs from both
                        // target hashes; a match with either one gives false.
                        needUpdate = installedSha1 != gameInfo.centralDirectorySHA1 &&
                                installedSha1 != gameInfo.caCentralDirectorySHA1
                        timber.log.Timber.tag("game-detail")
                            .d("update install va, needUpdate:%s, installed:%s, target:%s, targetCa:%s",
                                needUpdate, installedSha1, gameInfo.centralDirectorySHA1,
                                gameInfo.caCentralDirectorySHA1)
                    }
                }
            }
        }
        return needUpdate
    }

    /**
     * The delegate is cleared before the ViewModel's own teardown.
     */
    public override fun onCleared() {
        gameWelfareViewModelDelegate.onCleared()
        super.onCleared()
    }

    /**
     * 跟获取详情的区别，这里说明是启动，已安装
     */
    fun updateMyGameInfoWhenLaunchGame(infoEntity: MetaAppInfoEntity) =
        viewModelScope.launch(Dispatchers.IO) {
            // Progress is set to 1f both in the downloader and in the repository, so the game
            // reads as fully present.
            downloadInteractor.saveProgress(infoEntity.packageName, 1f)
            metaRepository.updateGameProgress(infoEntity, 1f)
        }

    /**
     * Welfare methods from here on only forward to the delegate.
     */
    override fun checkGetGameWelfare(gameInfo: MetaAppInfoEntity?) {
        return gameWelfareViewModelDelegate.checkGetGameWelfare(gameInfo)
    }

    override fun getGameWelfareCountLiveData(): LiveData<Pair<Long, Int>> =
        gameWelfareViewModelDelegate.gameWelfareCountLiveData

    override fun getGameWelfareList(): LiveData<Triple<Long, List<WelfareGroupInfo>, LoadType>> =
        gameWelfareViewModelDelegate.gameWelfareList

    override fun getGameWelfareList(metaAppInfoEntity: MetaAppInfoEntity) =
        gameWelfareViewModelDelegate.getGameWelfareList(metaAppInfoEntity)

    override fun getWelfareJoinResultLiveData(): LiveData<WelfareJoinResult> =
        gameWelfareViewModelDelegate.welfareJoinResultLiveData

    override fun joinWelfare(metaAppInfoEntity: MetaAppInfoEntity, welfareInfo: WelfareInfo) =
        gameWelfareViewModelDelegate.joinWelfare(metaAppInfoEntity, welfareInfo)

    /**
     * Each emission updates the game data, then checks welfare with the same entity, even when it
     * is null.
     */
    private inner class GameInfoCollector : FlowCollector<DataResult<MetaAppInfoEntity>> {
        override suspend fun emit(result: DataResult<MetaAppInfoEntity>) {
            updateGameInfoOrSendError(result.data)
            checkGetGameWelfare(result.data)
        }
    }

    /**
     * isOrigin is true only for the load started from getGameDetailInfo.
     */
    private inner class GameInfoCdnCollector(
        private val isOrigin: Boolean,
        private val cdnUrl: String
    ) : FlowCollector<DataResult<MetaAppInfoEntity>> {
        override suspend fun emit(result: DataResult<MetaAppInfoEntity>) {
            updateGameInfoOrSendError(result.data)
            checkGetGameWelfare(result.data)
            val gameInfo = result.data
            // Only a successful first load with data asks for a share code, so the reload from a
            // newer URL never starts another lookup.
            if (isOrigin && result.isSuccess && gameInfo != null) {
                getNewCdnUrl(gameInfo, cdnUrl)
            }
        }
    }

    private inner class CdnUrlCollector(
        private val cdnUrl: String,
        private val gameInfo: MetaAppInfoEntity
    ): FlowCollector<DataResult<String>> {
        override suspend fun emit(result: DataResult<String>) {
            handleCdnUrlResult(result)
        }

        /**
         * Failed, empty or unchanged results stop here. Otherwise the game is reloaded from the
         * new URL with isOrigin false, and the new URL is stored for the game's id.
         */
        private suspend fun handleCdnUrlResult(result: DataResult<String>) {
            if (!result.isSuccess) return
            val newCdnUrl = result.data
            if (newCdnUrl.isNullOrEmpty() || newCdnUrl == cdnUrl) return
            getInfoFromCdnUrl(newCdnUrl, false)
            updateMetaAppCdnUrl(gameInfo.id, newCdnUrl)
        }
    }

    /**
     * A null result or list publishes null; otherwise at most OPERATION_PAGE_SIZE entries, for
     * example 3 of 5.
     */
    private inner class OperationListCollector: FlowCollector<DataResult<OperationList>> {
        override suspend fun emit(result: DataResult<OperationList>) {
            _operationLiveData.value = result.data?.dataList
                ?.let { infoList ->
                    infoList.take(OPERATION_PAGE_SIZE).toMutableList()
                }
        }
    }

    /**
     * A null result is ignored, so the last published rating stays.
     */
    private inner class RatingCollector: FlowCollector<DataResult<RatingResult>> {
        override suspend fun emit(result: DataResult<RatingResult>) {
            result.data?.let { _ratingLiveData.value = it }
        }
    }

    /**
     * The whole DataResult is passed on, failures included, for the observer to handle.
     */
    private inner class RelatedRecommendCollector: FlowCollector<DataResult<RelatedRecommendGameApiResult>> {
        override suspend fun emit(result: DataResult<RelatedRecommendGameApiResult>) {
            _relatedRecommendGameLiveData.value = result
        }
    }

    /**
     * Null data becomes 0, so even a failed fetch leaves a value that stops
     * updateCircleArticleCount from fetching again.
     */
    private inner class ArticleCountCollector: FlowCollector<DataResult<Long>> {
        override suspend fun emit(result: DataResult<Long>) {
            _articleCountLiveData.value = result.data ?: 0L
        }
    }
}
