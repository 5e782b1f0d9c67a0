/*
 * Backs the virtual-space game list. It turns database and API flows of MyGameInfoEntity rows into
 * MyGameItem lists published through gameList, and runs a queue of local APK imports one at a
 * time. Download callbacks and the uninstall callback are registered in init and removed in
 * onCleared; they patch the current list and republish a copy tagged LoadType.Update.
 * installVirtualApks fills waitToInstallApks and getAndStartNext starts its head. Each success,
 * failure or copy failure removes that entry and starts the next, until the queue is empty and
 * DONE is posted.
 */
package com.meta.box.ui.virtualspace.mygame.installed

import app.analytics.Pandora
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import api.MetaApiService
import com.meta.box.data.base.LoadType
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.ApkInfo
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.game.DeleteMetaAppInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.toMyGameInfo
import com.meta.box.util.SingleLiveData
import app.analytics2.EventNames
import gamecontroller.GameController
import app.interactor.VirtualSpaceInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import app.data2.PageParams
import timber.log.Timber
import java.io.File
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class VirtualInstalledViewModel(
    private val metaRepository: MetaApiService,
    private val db: AppDatabase,
) : ViewModel(), GameDownloaderInteractor.DownloadCallback {

    /**
     * Resolved from the global Koin container when the view model is constructed, so Koin must
     * already be started.
     */
    private val downloadInteractor: GameDownloaderInteractor = GlobalContext.get().get()

    private val virtualSpaceInteractor: VirtualSpaceInteractor = GlobalContext.get().get()

    /**
     * Set to INSTALLING when a non-empty batch starts and to DONE once getAndStartNext finds the
     * queue empty.
     */
    private val _installState = SingleLiveData<InstallState>()
    val installState: LiveData<InstallState> = _installState

    /**
     * Pending imports in order; index 0 is the one in progress and stays there until its outcome
     * arrives. Entries are removed both from a callback inside an IO-dispatched coroutine and from
     * download callbacks.
     */
    private val waitToInstallApks = CopyOnWriteArrayList<ApkInfo>()
    private val exceptionHandler = InstallExceptionHandler()
    /**
     * When true, an uninstalled game is dropped from the list. When false, a history game stays at
     * its position as an entry that is not in my games.
     */
    var isInstallPageType = true

    /**
     * first carries the load type (Refresh, End, LoadMore, Update, Fail) and an optional message;
     * second is the item list. Several methods edit this list in place and then publish a fresh
     * copy.
     */
    private val _gameList = MutableLiveData<Pair<PageParams, MutableList<MyGameItem>>>()
    val gameList: LiveData<Pair<PageParams, MutableList<MyGameItem>>> = _gameList

    /**
     * Called by the download interactor after an uninstall, keyed by gameId only. It assigns
     * _gameList.value, which LiveData allows only on the main thread. Example in history mode: in
     * [add, A(5), B(7)], uninstalling 7 with B.isHistoryGame replaces B at index 2 with a copy
     * whose inMyGame is false.
     */
    private val deleteGameCallback: (Long, String) -> Unit = { gameId: Long, _: String ->
        _gameList.value?.second?.let { list ->
            val index = list.indexOfFirst { it.gameId == gameId }
            if (index >= 0) {
                if (isInstallPageType) {
                    list.removeAt(index)
                    _gameList.value = Pair(
                        first = PageParams(loadMoreType = LoadType.Update),
                        second = ArrayList(list)
                    )
                } else {
                    val item = list[index]
                    list.removeAt(index)
                    if (item.isHistoryGame) {
                        list.add(
                            index = index,
                            element = item.copy(
                                inMyGame = false,
                                isHistoryGame = true
                            )
                        )
                    }
                    _gameList.value = Pair(
                        first = PageParams(loadMoreType = LoadType.Update),
                        second = ArrayList(list)
                    )
                }
            }
        }
    }

    /**
     * Paired with the removals in onCleared, so the interactor holds no reference after the view
     * model is cleared.
     */
    init {
        downloadInteractor.addDownloadCallback(this)

        downloadInteractor.addUninstallCallback(deleteGameCallback)
    }

    /**
     * Null or empty input yields null, not an empty list, so callers fall back with ?:
     * arrayListOf(). Each entity's loadPercent is overwritten in place with the saved download
     * progress before it is wrapped.
     */
    private fun convertList(
        list: List<MyGameInfoEntity>?, inMyGame: Boolean, historyGame: Boolean = false
    ): ArrayList<MyGameItem>? {
        return list?.takeIf { it.isNotEmpty() }?.let {
            val result = ArrayList<MyGameItem>(it.size)
            for (i in it.indices) {
                it[i].apply { loadPercent = downloadInteractor.getSavedProgress(packageName) }
                result.add(MyGameItem(it[i], inMyGame, historyGame))
            }
            result
        }
    }

    /**
     * Collects the first DB_PAGE_SIZE rows and rebuilds the whole list on every emission. The
     * type-1 placeholder item is always put at index 0. The End/Refresh choice counts the raw
     * rows, before filtering: 37 rows gives End, while 100 gives Refresh, so loading more stays
     * possible.
     */
    fun fetchPlayedGames(): Job {
        return viewModelScope.launch {
            metaRepository
                .observeGameList(0, DB_PAGE_SIZE)
                .collect { list ->
                    GameController.INSTANCE.filter(list) { it.gameId to it.packageName }
                        .let {
                            convertList(it, inMyGame = true)
                                ?: arrayListOf()
                        }
                        .apply {
                            // itemType 1 marks the placeholder; insertNewGame and the offset in
                            // loadMorePlayedGames both depend on it sitting at the head.
                            val addGameItem = MyGameItem(
                                MyGameInfoEntity(name = "添加游戏"),
                                inMyGame = true, itemType = 1
                            )
                            add(0, addGameItem)
                        }
                        .also {
                            _gameList.value = Pair(
                                first = PageParams(
                                    loadMoreType = if ((list?.size
                                            ?: 0) < DB_PAGE_SIZE
                                    ) LoadType.End else LoadType.Refresh
                                ),
                                second = it.toMutableList()
                            )
                        }
                }
        }
    }

    fun fetchHistoryGames(): Job {
        return viewModelScope.launch {
            val observeMyGames = metaRepository.observeMyGames()
            val gameList = metaRepository.observeGameList(0, DB_PAGE_SIZE)
            // combine re-runs this block whenever either flow emits, pairing the latest my-games
            // result with the latest installed rows.
            observeMyGames.combine(gameList) { result, installList ->
                val oldList = _gameList.value?.second
                // A failed result with a list already on screen keeps the old list under Refresh.
                // The list is rebuilt only on success or when nothing is shown yet.
                if (result.isSuccess || oldList.isNullOrEmpty()) {
                    val resultList = result.data
                    var pageParams = PageParams(loadMoreType = LoadType.Refresh)
                    val list: ArrayList<MyGameItem> = arrayListOf()
                    // With no installed rows, only history rows are shown on success; on failure
                    // the list stays empty and Fail carries the message.
                    if (installList.isNullOrEmpty()) {
                        if (result.isSuccess) {
                            convertList(resultList, inMyGame = false, historyGame = true)?.let { nList ->
                                list.addAll(nList)
                            }
                        } else {
                            pageParams = PageParams(
                                message = result.message,
                                loadMoreType = LoadType.Fail
                            )
                        }
                    } else {
                        if (!result.isSuccess) {
                            pageParams = PageParams(
                                message = result.message,
                                loadMoreType = LoadType.Fail
                            )
                        } else {
                            list.addAll(mergeDataList(resultList, installList))
                        }
                    }
                    // Filtering runs after merging; a null filter result becomes an empty list.
                    Pair(
                        pageParams,
                        GameController.INSTANCE.filter(list) {
                            it.gameId to it.packageName
                        }?.toMutableList() ?: arrayListOf()
                    )
                } else {
                    Pair(
                        first = PageParams(loadMoreType = LoadType.Refresh),
                        second = oldList
                    )
                }
            }.collect {
                _gameList.value = it
            }
        }
    }

    /**
     * Installed rows go first, one per gameId, up to DB_PAGE_SIZE distinct ids. History rows then
     * either mark a matching installed item as history, or are appended as history-only while room
     * remains. Example: installed ids [3,3,8] and history [8,9] give [3 (installed), 8 (installed,
     * history), 9 (history)], with the map {3:0, 8:1, 9:2}.
     */
    private suspend fun mergeDataList(
        historyGames: List<MyGameInfoEntity>?, installGames: List<MyGameInfoEntity>
    ): ArrayList<MyGameItem> {
        val mergedData = ArrayList<MyGameItem>()
        val installedGameIndexMap = HashMap<Long, Int>()
        installGames.forEach { game: MyGameInfoEntity ->
            val gameId = game.gameId
            // The size check runs before the insert, so up to DB_PAGE_SIZE rows (100) can be
            // added.
            if (!installedGameIndexMap.containsKey(gameId)
                && installedGameIndexMap.size < DB_PAGE_SIZE
            ) {
                game.apply {
                    loadPercent = downloadInteractor.getSavedProgress(packageName)
                }
                mergedData += MyGameItem(
                    entity = game,
                    inMyGame = true
                )
                // Records the item's position so the history pass can find it in constant time.
                installedGameIndexMap[game.gameId] = mergedData.lastIndex
            }
        }
        historyGames?.takeIf { it.isNotEmpty() }?.let {
            // Every duration write for this merge runs in one Room transaction.
            db.withTransaction {
                val mDao = db.metaMyGameDao()
                it.forEach { data ->
                    val index =
                        installedGameIndexMap[data.gameId]
                    if (index != null) {
                        val item = mergedData[index]
                        item.isHistoryGame = true
                        // The duration is synced only for installed items whose stored duration
                        // differs, both in memory and in the database.
                        if (item.inMyGame && item.entity.duration != data.duration) {
                            item.entity.duration = data.duration
                            val updateMyGameInfoDuration =
                                UpdateMyGameInfoDuration(data.gameId, data.duration)
                            mDao.updateDuration(updateMyGameInfoDuration)
                        }
                    } else {
                        if (installedGameIndexMap.size < DB_PAGE_SIZE) {
                            mergedData += MyGameItem(
                                entity = data,
                                inMyGame = false,
                                isHistoryGame = true
                            )
                            // Mapping the id also means a repeated history gameId later takes the
                            // index branch instead of being appended twice.
                            installedGameIndexMap[data.gameId] = mergedData.lastIndex
                        }
                    }
                }

            }

        }
        return mergedData
    }
    /**
     * 加载更多游戏
     */
    fun loadMorePlayedGames(): Job {
        // The base list is snapshotted once, so each new emission appends the fresh page to the
        // same snapshot instead of stacking pages. The offset is size minus 1 to skip the
        // placeholder: 101 items (placeholder plus 100) give offset 100, and an empty list gives
        // 0.
        return viewModelScope.launch {
            val list =
                _gameList.value?.second
            val lastPosition = (list?.size ?: 0) - 1
            val baseGames = list?.toList()
            // 加载最新的数据列表
            metaRepository.observeGameList(lastPosition.takeIf { it >= 0 } ?: 0, DB_PAGE_SIZE).collect { list ->
                // list 是本次加载最新的数据列表
                val myGameInfoEntityList =
                    GameController.INSTANCE.filter(list) { it.gameId to it.packageName }
                val newList =
                    convertList(
                        list = myGameInfoEntityList,
                        inMyGame = true
                    ) ?: arrayListOf()
                val combinedList = arrayListOf<MyGameItem>()

                // 把原有的集合数据添加到combinedList中
                val gameInfos =
                    baseGames
                if (!gameInfos.isNullOrEmpty()) {
                    combinedList.addAll(
                        gameInfos
                    )
                }
                if (myGameInfoEntityList != null && myGameInfoEntityList.isNotEmpty()) {
                    combinedList.addAll(newList)
                }
                // A raw page shorter than DB_PAGE_SIZE means the end was reached; otherwise more
                // may follow.
                _gameList.value = Pair(
                    first = PageParams(loadMoreType = if ((list?.size ?: 0) < DB_PAGE_SIZE) LoadType.End else LoadType.LoadMore),
                    second = combinedList)
            }
        }
    }

    /**
     * Suspends for the lookup by gameId and returns null when either the result or its data is
     * null.
     */
    suspend fun getGameInfo(item: MyGameItem): MetaAppInfoEntity? {
        val metaApkEntityResult = metaRepository.getAppInfoByVersion(item.gameId)
        val metaAppInfoEntityResult = metaApkEntityResult?.data

        return metaAppInfoEntityResult
    }

    /**
     * Only entities with a negative id have their copied APK removed. Deletion runs on the IO
     * dispatcher in GlobalScope, so it is not tied to viewModelScope's cancellation.
     */
    private fun deleteLocalCopyApk(entity: MetaAppInfoEntity) {
        if (entity.id < 0) {
            val diskApkPath = entity.diskApkPath
            if (diskApkPath.isNullOrEmpty()) {
                return
            }
            GlobalScope.launch(Dispatchers.IO) {
                val file = File(entity.diskApkPath)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 删除游戏
     */
    fun deleteGame(itemGame: MyGameItem, isDeleteMyGame: Boolean): Job {
        // The list itself is updated through deleteGameCallback. For a negative gameId, the local
        // meta app row is also deleted after the uninstall call.
        return viewModelScope.launch {
            downloadInteractor.uninstallGame(
                itemGame.gameId,
                itemGame.packageName
            )
            if (itemGame.gameId < 0) {
                val metaAppDao = db.metaAppDao()
                val deleteMetaAppInfo =
                    DeleteMetaAppInfo(itemGame.gameId)
                metaAppDao.deleteAppInfo(deleteMetaAppInfo)
            }
        }
    }

    enum class InstallState {
        INSTALLING, DONE
    }

    /**
     * An empty list returns at once and posts nothing. A non-empty list replaces any pending
     * queue. Exceptions thrown directly in this coroutine go to exceptionHandler.
     */
    fun installVirtualApks(listApk: List<ApkInfo>) = viewModelScope.launch(exceptionHandler) {
        if (listApk.isEmpty()) {
            return@launch
        }
        _installState.postValue(InstallState.INSTALLING)

        waitToInstallApks.clear()
        waitToInstallApks.addAll(listApk)
        Timber.d("start install apks size:${waitToInstallApks.size}")
        getAndStartNext()
    }

    /**
     * The head is not removed here; removeThenNext or the copy-failure callback removes it once
     * its outcome is known.
     */
    private fun getAndStartNext() {
        if (waitToInstallApks.isEmpty()) {
            _installState.postValue(InstallState.DONE)
            return
        }
        val apkInfo = waitToInstallApks[0]
        startInstallLocalApk(apkInfo)
    }

    /**
     * The lambda handles a copy failure: it reports the event, drops the entry and goes back to
     * the main dispatcher to start the next import. Otherwise, entries leave the queue through
     * removeThenNext, which onSucceed and onFailed call and which matches by package name.
     */
    private fun startInstallLocalApk(apkInfo: ApkInfo) {
        viewModelScope.launch(Dispatchers.IO) {
            virtualSpaceInteractor.localVirtualInstall(apkInfo) { _ ->
                Pandora.INSTANCE.newEvent(EventNames.eventVirtualSpaceImportGameFailed).apply {
                    putParams(
                        mapOf(
                            "game_name" to (apkInfo.appName ?: ""),
                            "package_name" to apkInfo.packageName,
                            "reason" to "copy failed"
                        )
                    )
                    send()
                }
                Timber.d("copy failed ${apkInfo.packageName}")
                waitToInstallApks.remove(apkInfo)
                launch(Dispatchers.Main) {
                    getAndStartNext()
                }
            }
        }
    }

    /**
     * If the package is not in the queue, only a success updates the list, and the queue is not
     * advanced. A null reason is sent as an empty string.
     */
    private fun removeThenNext(
        entity: MetaAppInfoEntity, success: Boolean, reason: Long? = null
    ) {
        val index = waitToInstallApks.indexOfFirst { it.packageName == entity.packageName }
        if (index < 0) {
            if (success) {
                insertOrUpdatePercent(entity = entity, percent = 1f)
            }
            return
        }

        if (success) {
            insertOrUpdatePercent(entity = entity, percent = 1f)
            Pandora.INSTANCE.newEvent(EventNames.eventVirtualSpaceImportGameSuccess).putParams(
                mapOf("game_name" to (entity.appName ?: ""), "package_name" to entity.packageName)
            ).send()
        } else {
            Pandora.INSTANCE.newEvent(EventNames.eventVirtualSpaceImportGameFailed).putParams(
                mapOf(
                    "game_name" to (entity.appName ?: ""),
                    "package_name" to entity.packageName,
                    "reason" to (reason?.toString() ?: "")
                )
            ).send()
        }

        waitToInstallApks.removeAt(index)
        getAndStartNext()
    }

    override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, state: Int) {
        insertOrUpdatePercent(infoEntity, progress)
    }

    /**
     * The entry is marked at 100% and the queue advances before the copied APK is deleted.
     */
    override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, flag: Int) {
        removeThenNext(infoEntity, true)
        deleteLocalCopyApk(infoEntity)
    }

    /**
     * Ignored: an interception neither updates the list nor advances the import queue.
     */
    override fun onIntercept(infoEntity: MetaAppInfoEntity, reason: Int) = Unit

    override fun onFailed(infoEntity: MetaAppInfoEntity, reason: Long, uninstall: Int) {
        removeThenNext(infoEntity, false, reason)
    }

    /**
     * Does nothing while no list is shown, so progress that arrives before the first fetch is
     * dropped. A match needs both gameId == entity.id and the same packageName. A miss inserts the
     * game through insertNewGame.
     */
    private fun insertOrUpdatePercent(entity: MetaAppInfoEntity, percent: Float) {
        val list = _gameList.value?.second
        if (list.isNullOrEmpty()) {
            return
        }
        val index = list.indexOfFirst {
            it.gameId == entity.id && it.packageName == entity.packageName
        }
        if (index >= 0) {
            val item = list[index]
            // Replaces the item with a copy carrying the new percent, so list observers see a
            // changed element.
            val nItem = item.copy(entity = item.entity.copy(loadPercent = percent))
            list.remove(item)
            list.add(index, nItem)

            _gameList.value = Pair(
                first = PageParams(loadMoreType = LoadType.Update),
                second = ArrayList(list)
            )
        } else {
            insertNewGame(entity)
        }
    }

    /**
     * 将新下载的游戏插入到list的指定位置
     */
    private fun insertNewGame(entity: MetaAppInfoEntity) {
        // The new game goes right after a head placeholder, or else to the front: [add, A, B]
        // becomes [add, New, A, B], and [A, B] becomes [New, A, B]. Its loadPercent comes from
        // getSavedProgress in convertList, not from the caller's percent. removeAt(0) edits the
        // currently published list in place.
        val list = ArrayList<MyGameItem>()
        val oldList = _gameList.value?.second
        val newList =
            arrayListOf(
                entity.toMyGameInfo()
            )
        val nList =
            convertList(
                list = newList,
                inMyGame = true,
                historyGame = false
            )?.toMutableList() ?: arrayListOf()
        if (oldList.isNullOrEmpty()) {
            list.addAll(nList)
        } else {
            val removed = oldList.removeAt(0)
            if (removed.itemType == 1) {
                list.add(removed) // 用来添加自定义占位模块（如果有）
                list.addAll(nList)
                if (oldList.isNotEmpty()) {
                    list.addAll(oldList)
                }
            } else {
                list.addAll(nList)
                list.add(removed)
                if (oldList.isNotEmpty()) {
                    list.addAll(oldList)
                }
            }
        }
        _gameList.value = Pair(
            first = PageParams(loadMoreType = LoadType.Update),
            second = list
        )
    }

    override fun onCleared() {
        super.onCleared()
        downloadInteractor.removeDownloadCallback(this)
        // The uninstall callback is taken straight out of the interactor's uninstallCallbacks
        // collection.
        downloadInteractor.uninstallCallbacks.remove(deleteGameCallback)
    }

    companion object {
        /**
         * Page size for database queries, and also the cap on distinct games in mergeDataList.
         */
        private const val DB_PAGE_SIZE = 100
    }

}
