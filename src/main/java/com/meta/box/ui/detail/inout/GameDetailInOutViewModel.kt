/*
 * Holds the state of a paged game list for a detail screen and pushes it to observers as a pair of
 * page params and the list. refreshData starts a fresh list and sets the next page index. loadMore
 * then appends pages and drops game ids it has already seen. After each page, the package names it
 * added can go to the edge recommender, whose rerank callback reorders the tail of the same list.
 * Operation slots, article counts, the video item, launch progress and the update check are extra
 * per-game lookups that read or add to this list.
 */
package com.meta.box.ui.detail.inout

import app.analytics2.EventNames
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.community.OperationInfo
import com.meta.box.data.model.game.BraroRiaInfoRec
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoCover
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.pandora.PandoraToggle
import app.interactor.EdgeRecManager
import app.interactor.EdgeRecManager.EdgeRecScene
import app.interactor.EdgeRecManager.RerankListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import app.data2.PageParams
import app.analytics.Pandora
import com.meta.box.data.repository.MetaRepository
import app.util2.PackageUtils
import app.lifecycle.VirtualCore
import app.welfare.GameWelfareDataSource
import timber.log.Timber

/**
 * Welfare calls are delegated to gameWelfareViewModelDelegate, and onCleared also passes the clear
 * on to it.
 */
open class GameDetailInOutViewModel(
    private val metaRepository: MetaRepository,
    private val edgeRecInteractor: EdgeRecManager,
    private val gameWelfareViewModelDelegate: GameWelfareDataSource
) : ViewModel(), GameWelfareDataSource by gameWelfareViewModelDelegate,
    RerankListener {

    /**
     * Ids of every game placed in the current list. refreshData resets it, and loadMore only
     * appends items whose id is new, so a game never appears twice.
     */
    val gameSet = HashSet<Long>()
    /**
     * Set while a refresh or load-more request is running; loadMore returns at once while it is
     * true.
     */
    private var isLoading = false
    /**
     * Page index for the next loadMore. The value 1 means no usable page index yet, so loadMore
     * does nothing until a response has set another value.
     */
    private var nextIndex = 1
    /**
     * Set once the server marks the last page; loadMore stops until refreshData clears it.
     */
    private var isEnd = false

    private val _gameDetailLiveData =
        MutableLiveData<Pair<PageParams, List<MetaAppInfoEntity>>>()
    val gameDetailLiveData: LiveData<Pair<PageParams, List<MetaAppInfoEntity>>>
        get() = _gameDetailLiveData

    private val _articleCountLiveData = MutableLiveData<Pair<Long, Long>>()
    val articleCountLiveData: LiveData<Pair<Long, Long>> = _articleCountLiveData

    private val _operationLiveData = MutableLiveData<Pair<Long, List<OperationInfo>>>()
    val operationLiveData: LiveData<Pair<Long, List<OperationInfo>>> = _operationLiveData

    /**
     * Resolved lazily from the Koin global context rather than passed in the constructor.
     */
    private val downloadInteractor: GameDownloaderInteractor by GlobalContext.get().inject()

    /**
     * Package names added by the latest page only, sent to the edge recommender so it ranks just
     * those items.
     */
    private val gamePkgList = ArrayList<String>()

    init {
        // Registers for rerank results of the detail scene; onCleared removes the registration.
        EdgeRecScene.Detail.rerankListener = this
    }

    fun loadMore(
        resId: Long,
        pkg: String,
        from: Int = 0,
        fromPkg: String? = null
    ) = viewModelScope.launch {
        // Skips the call before a first successful refresh, during any running request, and after
        // the last page.
        if (nextIndex == 1 || isLoading || isEnd) {
            return@launch
        }
        isLoading = true
        metaRepository.reportGameEntry(
            id = resId,
            deepLink = pkg,
            index = nextIndex,
            type = SCENE_TYPE,
            otherId = 0,
            from = from,
            fromPkg = fromPkg
        ).collect {
            isLoading = false
            // The list held in the LiveData is mutated in place. Refresh and rerank publish an
            // ArrayList, so the cast holds for lists this class builds.
            val list = _gameDetailLiveData.value?.second as MutableList<MetaAppInfoEntity>?
            val loadMoreList = it.data?.items
            nextIndex = it.data?.nextIndex ?: 1
            val pageData = PageParams(
                message = it.message, page = loadMoreList?.size ?: 0
            )
            // Size before appending, later passed as the component position, e.g. 10 items shown
            // plus 5 new gives position 10.
            val itemCount = list?.size ?: 0
            // An empty page is reported as Fail and nothing is appended.
            if (loadMoreList.isNullOrEmpty()) {
                pageData.setLoadType(LoadType.Fail)
            } else if (it.data?.isEnd == true) {
                isEnd = true
                pageData.setLoadType(LoadType.End)
                updateEdgeCheckId()
                gamePkgList.clear()
                for (item in loadMoreList) {
                    if (gameSet.add(item.id)) {
                        list?.add(item)
                        gamePkgList.add(item.packageName)
                    }
                }
            } else {
                pageData.setLoadType(LoadType.LoadMore)
                updateEdgeCheckId()
                gamePkgList.clear()
                for (item in loadMoreList) {
                    if (gameSet.add(item.id)) {
                        list?.add(item)
                        gamePkgList.add(item.packageName)
                    }
                }
            }
            _gameDetailLiveData.value = Pair(pageData, list ?: arrayListOf())
            // Called for every response, including Fail, with an empty report string or request id
            // when the data lacks them.
            pushEdgeReq(it.data?.edge_rec_info ?: "", gamePkgList, itemCount, it.data?.reqId ?: "")
        }
    }

    /**
     * Fetches the info for one game from the versioned lookup, then from the CDN url when one is
     * given, otherwise by id when the id is positive. Each result goes to
     * updateGameInfoOrSendError, which returns at once when the current list is empty or the info
     * is null.
     */
    fun getGameDetailInfo(
        jumpUrl: String?,
        gameId: Long
    ) = viewModelScope.launch {
        metaRepository.getAppInfoByVersion(
            gameId
        )?.let {
            updateGameInfoOrSendError(gameInfo = it.data)
        }
        if (!jumpUrl.isNullOrEmpty()) {
            getInfoFromCdnUrl(jumpUrl)
        } else if (gameId > 0L) {
            getInfoByGameId(gameId)
        }
    }

    /**
     * 开始加载新的数据
     */
    fun refreshData(
        id: Long,
        pkg: String,
        type: Int,
        otherId: Long,
        from: Int = 0,
        fromPkg: String? = null
    ) = viewModelScope.launch {
        // Also blocks loadMore until this response arrives.
        isLoading = true
        metaRepository.reportGameEntry(
            id = id,
            deepLink = pkg,
            index = 0,
            type = type,
            otherId = otherId,
            from = from,
            fromPkg = fromPkg
        ).collect {
            isLoading = false
            val list = it.data?.items
            nextIndex = it.data?.nextIndex ?: 1
            val pageData = PageParams(
                message = it.message, page = list?.size ?: 0
            )
            // On success the dedup set, package list and end flag restart. The first page is then
            // deduplicated by id and sent with component position 0.
            if (it.isSuccess) {
                updateEdgeCheckId()
                pageData.setLoadType(LoadType.Refresh)
                gameSet.clear()
                gamePkgList.clear()
                isEnd = false
                val gameList = ArrayList<MetaAppInfoEntity>()
                list?.forEach { item ->
                    if (gameSet.add(item.id)) {
                        gameList.add(item)
                        gamePkgList.add(item.packageName)
                    }
                }
                _gameDetailLiveData.value = Pair(pageData, gameList)
                pushEdgeReq(it.data?.edge_rec_info ?: "", gamePkgList, 0, it.data?.reqId ?: "")
            } else {
                // A failed refresh keeps the list already shown and only marks the load type as
                // Fail.
                pageData.setLoadType(LoadType.Fail)
                _gameDetailLiveData.value = Pair(
                    pageData, _gameDetailLiveData.value?.second ?: arrayListOf()
                )
            }
        }
    }

    /**
     * Sends a rerank request only when the detail edge recommendation switch is on; otherwise the
     * list keeps server order.
     */
    private fun pushEdgeReq(pm: String, packages: List<String>, cp: Int, did: String) {
        if (PandoraToggle.controlDetailEdgeRec()) {
            edgeRecInteractor.pushRecRequest(
                scene = EdgeRecScene.Detail,
                reportStr = pm,
                packages = packages,
                componentPos = cp,
                did = did,
            )
        }
    }

    /**
     * Called before each page's items are added, so the recommender tracks the newest request; it
     * has the same switch as pushEdgeReq.
     */
    private fun updateEdgeCheckId() {
        if (PandoraToggle.controlDetailEdgeRec()) {
            edgeRecInteractor.updateCheckId(EdgeRecScene.Detail)
        }
    }

    private suspend fun getInfoFromCdnUrl(cdnUrl: String) {
        metaRepository.getAppInfoByUrl(cdnUrl).collect {
            updateGameInfoOrSendError(gameInfo = it.data)
        }
    }

    private suspend fun getInfoByGameId(id: Long) {
        metaRepository.getAppInfoByGameId(id).collect {
            updateGameInfoOrSendError(gameInfo = it.data)
        }
    }

    private fun updateGameInfoOrSendError(gameInfo: MetaAppInfoEntity?) {
        val oldList = _gameDetailLiveData.value?.second
        val oldParams = _gameDetailLiveData.value?.first
        if (oldList.isNullOrEmpty() || gameInfo == null) {
            return
        }
    }

    /**
     * Wraps a game and its cover record into a video item. The like state comes from the
     * repository for the derived id, and the second field is the game id modulo 10000, e.g. 123456
     * gives 3456.
     */
    fun buildVideoItem(coverItem: BraroRiaInfoRec, currentGameInfo: MetaAppInfoEntity): VideoItem {
        // 游戏 id 高位置位作为视频 id
        val videoId = currentGameInfo.id or 0x7f00000000000000L
        return VideoItem(
            videoId,
            (currentGameInfo.id % 10000).toInt(),
            if (metaRepository.isVideoLiked(videoId)) 1 else 0,
            0,
            currentGameInfo.iconUrl,
            "@${currentGameInfo.displayName}",
            currentGameInfo.description,
            VideoCover(coverItem.url, coverItem.height, coverItem.width),
            VideoInfo(coverItem.videoUrl, coverItem.height, coverItem.width),
            currentGameInfo.cdnUrl,
            GameInfo.fromMetAppInfo(currentGameInfo),
            ""
        )
    }

    /**
     * Operation slots are checked for every game, but article counts only for games linked to a
     * circle.
     */
    fun checkUpdateCircleInfo(isRelatedCircle: Boolean, gameId: Long) {
        fetchOperationList(gameId)
        if (isRelatedCircle) {
            updateCircleArticleCount(gameId)
        }
    }

    /**
     * Requests operation slots only when the game is in the list and has none loaded yet. It asks
     * for page 1 with size 3 and keeps at most three. It reports one exposure event per slot, then
     * posts them keyed by game id.
     */
    private fun fetchOperationList(gameId: Long) = viewModelScope.launch {
        // 只检索第一页运营位情况
        val needFetch = _gameDetailLiveData.value?.second
            ?.any { it.id == gameId && it.operationList == null } == true
        if (!needFetch) return@launch
        metaRepository.getOperationList(
            "game_detail", gameId.toString(), 1, 3
        ).collect { res ->
            val safeOperationList =
                res.data?.dataList?.take(3)?.toMutableList() ?: ArrayList<OperationInfo>()
            _gameDetailLiveData.value?.second?.firstOrNull { it.id == gameId }
                ?.onOperationShow(safeOperationList)

            _operationLiveData.value = Pair(gameId, safeOperationList)
        }
    }

    /**
     * Fetches only while the listed game has no article count yet, and posts 0 when the response
     * has no data.
     */
    private fun updateCircleArticleCount(gameId: Long) {
        val needFetch = _gameDetailLiveData.value?.second
            ?.any { it.id == gameId && it.articleCount == null } == true
        if (needFetch) {
            viewModelScope.launch {
                metaRepository.fetchFavoriteCount(gameId).collect {
                    _articleCountLiveData.value =
                        Pair(gameId, it.data ?: 0L)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher and records full progress (1f) for the package in both the
     * downloader and the repository.
     */
    fun updateMyGameInfoWhenLaunchGame(
        infoEntity: MetaAppInfoEntity
    ) = viewModelScope.launch(Dispatchers.IO) {
        downloadInteractor.saveProgress(infoEntity.packageName, 1f)
        metaRepository.updateGameProgress(infoEntity, 1f)
    }

    fun getGameDetailEnteredTimes(packageName: String): Long {
        return metaRepository.getLocalDataSize(packageName)
    }

    /**
     * Builds exposure parameters for one operation slot. Article slots add their content under
     * "resid" and web slots under "url"; any other type adds no content key.
     */
    private fun MetaAppInfoEntity.getCircleOperationAnalytic(operationInfo: OperationInfo): Map<String, Any?> {
        val type = when {
            operationInfo.isArticleType() -> "resid"
            operationInfo.isWebType() -> "url"
            else -> null
        }
        return mutableMapOf<String, Any?>(
            "gamename" to "${this.displayName}",
            "gameid" to this.id,
            "show_name" to "${operationInfo.title}"
        ).apply {
            type?.let {
                put(it, operationInfo.content.orEmpty())
            }
        }
    }

    // 每个运营位上报一次曝光
    private fun MetaAppInfoEntity.onOperationShow(list: List<OperationInfo>) {
        list.forEach { info ->
            val params = getCircleOperationAnalytic(operationInfo = info)
            val event = EventNames.eventGameDetailOperationShow
            val builder = Pandora.track(event)
            builder.putParams(params)
            builder.send()
        }
    }

    // 相邻游戏卡片精排结束
    override fun rerank(pair: Pair<Int, List<String>>) {
        viewModelScope.launch {
            val oldData = _gameDetailLiveData.value
            val oldParams = oldData?.first ?: PageParams()
            val oldList = oldData?.second
            // Ignored while a load is in progress or when nothing is shown.
            if (oldParams.loadType == LoadType.Loading || oldList.isNullOrEmpty()) return@launch
            val (rankIndex, newRank) = pair
            // 列表数量与精排结果不一致时不处理
            if (oldList.size != newRank.size + rankIndex) {
                return@launch
            }
            // The existing params object is changed and published again with Update and hasMore
            // set to false.
            oldParams.setLoadType(LoadType.Update)
            oldParams.hasMore = false
            // Packages missing from newRank sort to the end; sortBy is stable, so they keep their
            // old relative order.
            val getIndex = { app: MetaAppInfoEntity ->
                newRank.indexOf(app.packageName).takeIf { it != -1 } ?: Int.MAX_VALUE
            }
            if (rankIndex == 0) {
                val newList = ArrayList(oldList).also { list ->
                    if (list.size > 1) {
                        list.sortBy { getIndex(it) }
                    }
                }
                _gameDetailLiveData.value = Pair(oldParams, newList)
            } else {
                // Items before rankIndex stay fixed, and only the tail is reordered, e.g.
                // [a,b,c,d] with rankIndex 2 and newRank [d,c] gives [a,b,d,c].
                val fixedList = ArrayList(oldList.subList(0, rankIndex))
                val listToRank = ArrayList(oldList.subList(rankIndex, oldList.size))
                if (listToRank.size > 1) {
                    listToRank.sortBy { getIndex(it) }
                }
                fixedList.addAll(listToRank)
                _gameDetailLiveData.value = Pair(oldParams, fixedList)
            }
        }
    }

    /**
     * Clears the delegate and the base ViewModel, then unregisters the rerank listener set in
     * init.
     */
    public override fun onCleared() {
        gameWelfareViewModelDelegate.onCleared()
        super.onCleared()
        edgeRecInteractor.setRerankListener(EdgeRecScene.Detail, null)
    }

    /**
     * Returns false unless the game has an optional or mandatory update and a package name. It
     * also returns false when the game is not installed through either the system or the virtual
     * path.
     */
    suspend fun needUpdate(context: Context, gameInfo: MetaAppInfoEntity): Boolean {
        if (!gameInfo.isSelectUpdate() && !gameInfo.isMandatoryUpdate()) {
            Timber.tag("game-detail").d("update no update")
            return false
        }
        if (gameInfo.packageName.isEmpty()) {
            Timber.tag("game-detail").d("update pkg is empty")
            return false
        }
        return withContext(Dispatchers.IO) {
            var needUpdate = false
            // System installs need an update only when the target version code is positive and
            // higher, e.g. target 120 over installed 110 gives true and target 0 gives false.
            if (gameInfo.isInstallSystem() && PackageUtils.isPackageInstalled(context, gameInfo.packageName)) {
                val targetVc = gameInfo.appVersionCode
                val installedVc = PackageUtils.getPackageVersionCode(context, gameInfo.packageName)
                needUpdate = (targetVc > 0) && (targetVc > installedVc)
                Timber.tag("game-detail").d(
                    "update install system, needUpdate:%s, target:%s, installed:%s",
                    needUpdate, targetVc, installedVc
                )
            } else if (gameInfo.isVirtual() && VirtualCore.isAppInstalled(gameInfo.packageName)) {
                // Virtual installs need an update when the installed SHA1 matches neither the
                // central directory SHA1 nor its CA variant.
                val installSha1 = VirtualCore.getComponentService().getInstalledSha1(gameInfo.packageName)
                needUpdate = installSha1 != gameInfo.centralDirectorySHA1 &&
                    installSha1 != gameInfo.caCentralDirectorySHA1
                Timber.tag("game-detail").d(
                    "update install va, needUpdate:%s, installed:%s, target:%s, targetCa:%s",
                    needUpdate, installSha1,
                    gameInfo.centralDirectorySHA1, gameInfo.caCentralDirectorySHA1
                )
            }
            needUpdate
        }
    }

    companion object {
        /**
         * Passed as the type for load-more requests, while refreshData uses the caller's type.
         */
        private const val SCENE_TYPE = 5
    }
}
