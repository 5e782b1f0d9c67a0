/*
 * Holds two game lists in LiveData for a list screen and keeps them in step with downloads,
 * durations, selection and deletion. One list is built by combining observeMyGames with the first
 * 100 entries of observeGameList. The other is filled from observeGameList alone and paged 100
 * rows at a time through load-more. Both lists pass through archiveInteractor.filterGameItems and
 * GameController filters before they are published. The download callback, registered by
 * initDownloadGameProgress, updates matching items in both lists or inserts new ones at the top,
 * and writes changed durations to the database. Lists are changed in place and then republished,
 * so observers keep receiving the same ArrayList instances.
 */
package com.meta.box.ui.mygame

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import api.MetaApiService
import app.data.local.exists
import app.data2.ListResult
import app.data2.PageLoadType
import app.interactor.ArchiveInteractor
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.toMyGameInfo
import gamecontroller.GameController
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Publishes every list change through LiveData, so callers read the current state from the exposed
 * getters and trigger loads through the fetch, load-more and delete methods.
 */
class MyGameViewModel(
    private val metaRepository: MetaApiService,
    private val downloaderInteractor: GameDownloaderInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val db: AppDatabase
) : ViewModel() {

    /**
     * Caps mergeDataList at this many distinct gameIds, counted by the size of its id-to-index map
     * across both the online and local passes.
     */
    companion object {
        /**
         * 合并列表时的最大记录条数
         */
        private const val DB_PAGE_SIZE = 100
    }

    /**
     * 游玩历史
     */
    private val _historyGameLiveData by lazy { MutableLiveData<ListResult<MyGameItem>>() }
    /**
     * Filled by fetchPlayedGames and loadMorePlayedGames and changed in place by the download
     * callback and by deletes, so its allList is the same ArrayList across emissions.
     */
    private val _playedGamesLiveData by lazy { MutableLiveData<ListResult<MyGameItem>>() }

    private val _editModeLiveData by lazy { MutableLiveData<Boolean>() }
    /**
     * Null means nothing is selected; selectAllGame(false), deleteGames and the refresh collector
     * reset it to null rather than to an empty list.
     */
    private val _selectedList by lazy { MutableLiveData<ArrayList<MyGameItem>?>() }

    private val _downloadGameProgress by lazy { MutableLiveData<MyGameItem>() }

    private val _durationUpdateLiveData by lazy { MutableLiveData<Long>() }

    private val _deleteGameLiveData by lazy { MutableLiveData<List<MyGameItem>?>() }

    /**
     * Only has an effect after initDownloadGameProgress registers it. It reads and mutates both
     * lists' allList directly, so it assumes those lists already hold a value; with no value it
     * does nothing for that list.
     */
    private val downloadProgressCallback = object : GameDownloaderInteractor.EmptyDownloadCallback() {

        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, speedBps: Int) {

            // 在开始下载时，我的游戏上展示开始下载的游戏。
            // 这里反向屏蔽自动下载
            val canAuto = archiveInteractor.canAutoDownload(infoEntity.packageName)
            // Progress is shown only for packages where canAutoDownload is false; an
            // auto-downloadable package leaves both lists untouched.
            if (canAuto) return

            val set = _playedGamesLiveData.value?.allList
            val history = _historyGameLiveData.value?.allList

            if (set != null) {
                // The duration comes from the item with the same gameId in the other list, so a
                // progress event also carries duration changes across.
                val item = set.firstOrNull { it.gameId == infoEntity.id }
                // 更新游戏时长
                val duration = history?.firstOrNull { it.gameId == infoEntity.id }?.entity?.duration

                if (item != null) {
                    item.entity.loadPercent = progress
                    item.inMyGame = true
                    // Persists the duration only when it differs from the current one, so repeated
                    // progress events do not queue a database write each time.
                    if (duration != null && item.entity.duration != duration) {
                        item.entity.duration = duration
                        updateLocalDuration(item.gameId, duration)
                    }
                    _downloadGameProgress.value = item
                } else {
                    // 在我的游戏中新增一条进度显示
                    val tmpEntity = infoEntity.toMyGameInfo()
                    tmpEntity.loadPercent = progress
                    if (duration != null && tmpEntity.duration != duration) {
                        tmpEntity.duration = duration
                        updateLocalDuration(tmpEntity.gameId, duration)
                    }

                    val element = MyGameItem(tmpEntity, true)
                    // The new item is inserted at index 0 of the existing list. The result is
                    // tagged LOAD_PRE with an appendList holding only that element, so an observer
                    // can prepend one row instead of redrawing the whole list.
                    _playedGamesLiveData.value = ListResult(
                        set.apply {
                            add(0, element)
                        }, PageLoadType.LOAD_PRE, listOf(element), 1, ""
                    )

                    if (_selectedList.value != null) {
                        // Reassigning the same list fires selection observers again, so they
                        // recompute against the list that just grew.
                        _selectedList.value = _selectedList.value
                    }
                }
            }

            // Same update for the other list, but without duration copying: an item already there
            // gets its percent, and a missing one is created from infoEntity and prepended.
            if (history != null) { // 更新我的游玩历史
                val item = history.firstOrNull { it.gameId == infoEntity.id }
                if (item != null) {
                    item.entity.loadPercent = progress
                    item.inMyGame = true
                    _downloadGameProgress.value = item
                } else {
                    val tmpEntity = infoEntity.toMyGameInfo()
                    tmpEntity.loadPercent = progress
                    val element = MyGameItem(tmpEntity, true)
                    _historyGameLiveData.value = ListResult(
                        history.apply {
                            add(0, element)
                        },
                        PageLoadType.LOAD_PRE,
                        listOf(element),
                        1,
                        ""
                    )
                }
            }
        }
    }

    /**
     * The callback is bound to this lifecycle owner, so progress updates stop when that owner is
     * destroyed.
     */
    fun initDownloadGameProgress(lifecycleOwner: LifecycleOwner) {
        downloaderInteractor.observe(lifecycleOwner, downloadProgressCallback)
    }

    fun getHistoryGameLiveData(): LiveData<ListResult<MyGameItem>> {
        return _historyGameLiveData
    }

    val playedGameLiveData: LiveData<ListResult<MyGameItem>> get() {
        return _playedGamesLiveData
    }

    val editModeLiveData: LiveData<Boolean> get() = _editModeLiveData

    val selectedList: LiveData<ArrayList<MyGameItem>?> get() = _selectedList

    val downloadGameProgress: LiveData<MyGameItem> get() = _downloadGameProgress

    val durationUpdateLiveData: LiveData<Long> get() = _durationUpdateLiveData

    val deleteGameLiveData: LiveData<List<MyGameItem>?> get() = _deleteGameLiveData

    fun setEditMode(isEditMode: Boolean) {
        _editModeLiveData.value = isEditMode
    }

    /**
     * The contains check keeps duplicates out when selecting; deselecting removes by equality, so
     * it relies on MyGameItem's equals to match the stored instance.
     */
    fun setSelectMyGame(it: MyGameItem, select: Boolean) {
        it.selected = select
        val value = _selectedList.value ?: ArrayList()
        if (it.selected && !value.contains(it)) {
            value.add(it)
        } else if (!it.selected) {
            value.remove(it)
        }
        _selectedList.value = value
    }

    // 点击全选按钮
    fun selectAllGame(select: Boolean) {
        val list = _playedGamesLiveData.value?.allList
        if (list.isNullOrEmpty()) return
        list.onEach { it.selected = select }
        if (select) {
            // The selection becomes a copy of the list, so later removals from the selection do
            // not shrink the list itself.
            _selectedList.value = ArrayList(list)
        } else {
            _selectedList.value = null
        }
    }

    suspend fun getGameInfo(
        item: MyGameItem,
    ): MetaAppInfoEntity? {
        // Returns null when the repository returns null or its data is null.
        return metaRepository.getAppInfoByVersion(item.gameId)?.data
    }

    /**
     * Fire-and-forget on viewModelScope; it updates only rows that already exist and never inserts
     * a row for an unknown gameId.
     */
    private fun updateLocalDuration(gameId: Long, duration: Long) {
        viewModelScope.launch {
            db.withTransaction {
                val myGameDao = db.metaMyGameDao()
                val exists = myGameDao.exists(gameId)
                if (exists) {
                    myGameDao.updateDuration(UpdateMyGameInfoDuration(gameId, duration))
                }
            }
        }
    }

    fun fetchHistoryGames() = viewModelScope.launch {
        // combine emits again whenever either flow emits, so this pipeline rebuilds the list on
        // every database or network change until viewModelScope is cancelled.
        combine(
            metaRepository.observeMyGames(),
            metaRepository.observeGameList(0, 100)
        ) { result, list ->
            val set = _historyGameLiveData.value?.allList
            // On a failed request with items already shown, the old list is kept and tagged status
            // 2 with the failure message instead of being cleared.
            if (result.isSuccess.not() && !set.isNullOrEmpty()) {
                // 请求失败，且当前列表不为空
                return@combine ListResult(
                    set,
                    PageLoadType.REFRESH,
                    emptyList(),
                    2,
                    result.message
                )
            }

            val localList = result.data
            // With no online list, local entries are converted with allMyGame false and history
            // true. Otherwise they are merged with the online list. Either way an empty filtered
            // result becomes status 3 and a failed request becomes status 2.
            val newResult = if (list == null || list.isEmpty()) {
                if (result.isSuccess) {
                    val finalList = convertList(localList, false, true)
                    val filterList = archiveInteractor.filterGameItems(finalList)
                    if (filterList == null || filterList.isEmpty()) {
                        ListResult(
                            ArrayList<MyGameItem>(),
                            PageLoadType.REFRESH,
                            emptyList(),
                            3,
                            ""
                        )
                    } else {
                        ListResult(
                            filterList,
                            PageLoadType.REFRESH,
                            emptyList(),
                            1,
                            ""
                        )
                    }
                } else {
                    ListResult(
                        ArrayList<MyGameItem>(),
                        PageLoadType.REFRESH,
                        emptyList(),
                        2,
                        result.message
                    )
                }
            } else {
                // 最新的游戏库游戏
                val onLineList = list
                if (result.isSuccess) {
                    val finalList = mergeDataList(localList, onLineList)
                    val filterList = archiveInteractor.filterGameItems(finalList)
                    if (filterList == null || filterList.isEmpty()) {
                        ListResult(
                            ArrayList<MyGameItem>(),
                            PageLoadType.REFRESH,
                            emptyList(),
                            3,
                            ""
                        )
                    } else {
                        ListResult(
                            filterList,
                            PageLoadType.REFRESH,
                            emptyList(),
                            1,
                            ""
                        )
                    }
                } else {
                    ListResult(
                        ArrayList<MyGameItem>(),
                        PageLoadType.REFRESH,
                        emptyList(),
                        2,
                        result.message
                    )
                }
            }
            // Pushes local durations into the other list. Example: a played item with gameId 7 and
            // duration 10 meets a local entry 7 with duration 25. The item becomes 25 and 7 is
            // posted, so the UI can refresh that single row.
            if (result.isSuccess && !localList.isNullOrEmpty()) {
                val playedMyGames = _playedGamesLiveData.value?.allList
                if (!playedMyGames.isNullOrEmpty()) {
                    playedMyGames.forEach { gameItem ->
                        // 相同ID不同时长，需要刷新UI
                        val find = localList.firstOrNull { history -> history.gameId == gameItem.gameId && history.duration != gameItem.entity.duration }
                        if (find != null) {
                            gameItem.entity.duration = find.duration
                            _durationUpdateLiveData.value = gameItem.gameId
                        }
                    }
                }
            }
            newResult
        }.collect {
            val listResult: ListResult<MyGameItem> = it
            // GameController.filter may return null, in which case the unfiltered list is used.
            // The result is then copied into a new ArrayList so the published allList is separate
            // from the combined result.
            val filterAllList = GameController.INSTANCE.filter(listResult.allList, MyGameItemIdPairMapper.instance as (MyGameItem) -> Pair<Long, String>) ?: listResult.allList
            val allList = arrayListOf<MyGameItem>()
            for (myGameItem in filterAllList) {
                allList.add(myGameItem)
            }
            // The appendList is filtered with a different mapper than allList.
            val appendList = GameController.INSTANCE.filter(listResult.appendList, MyGameItemKeyMapper.instance as (MyGameItem) -> Pair<Long, String>) ?: listResult.appendList
            val newDataList = ListResult(allList, listResult.type, appendList, listResult.status, listResult.message)
            _historyGameLiveData.value = newDataList
        }
    }

    /**
     * Builds one list with online entries first, then local entries not already present,
     * deduplicated by gameId. Example with online [A, B, A] and local [B(duration 50), C],
     * assuming B's duration differs: result [A, B, C]. B is flagged isHistoryGame and its duration
     * becomes 50, and C is added with history true.
     */
    private suspend fun mergeDataList(
        localHistoryList: List<MyGameInfoEntity>?,
        onLineList: List<MyGameInfoEntity>
    ): ArrayList<MyGameItem> {
        val newList = ArrayList<MyGameItem>()
        // Maps gameId to its index in newList, so local entries can find and update the matching
        // online item in constant time.
        val historyListMap = HashMap<Long, Int>()
        for (onLineListItem in onLineList) {
            // The first online occurrence of a gameId wins; later duplicates and anything past
            // DB_PAGE_SIZE are dropped.
            if (historyListMap.containsKey(onLineListItem.gameId).not()
                && historyListMap.size < DB_PAGE_SIZE
            ) {
                onLineListItem.loadPercent =
                    downloaderInteractor.getSavedProgress(onLineListItem.packageName)

                newList.add(MyGameItem(onLineListItem, true))
                historyListMap[onLineListItem.gameId] = newList.lastIndex
            }
        }
        if (!localHistoryList.isNullOrEmpty()) {
            // All duration writes for one merge share a single transaction.
            db.withTransaction {
                val myGameDao = db.metaMyGameDao()
                for (historyGame in localHistoryList) {
                    val index = historyListMap[historyGame.gameId]

                    if (index != null) {
                        // 我的游玩包含了 我的游戏的数据
                        val updateItem = newList[index]
                        updateItem.isHistoryGame = true
                        // 把它的时长更新
                        if (updateItem.inMyGame) {
                            if (updateItem.entity.duration != historyGame.duration) {
                                updateItem.entity.duration = historyGame.duration
                                val updateDuration = UpdateMyGameInfoDuration(
                                    historyGame.gameId,
                                    historyGame.duration
                                )
                                myGameDao.updateDuration(updateDuration)
                            }
                        }
                    } else {
                        // 我的游戏不包含历史游戏
                        if (historyListMap.size < DB_PAGE_SIZE) {
                            newList.add(MyGameItem(historyGame, false, true))
                            historyListMap[historyGame.gameId] = newList.lastIndex
                        }
                    }
                }
            }
        }

        return newList
    }

    fun fetchPlayedGames() = viewModelScope.launch {

        val flow = metaRepository.observeGameList(0, 100)
        // Collects every emission, so each change to the game list replaces the whole played list
        // through the refresh collector.
        flow.collect(PlayedGamesRefreshCollector(this@MyGameViewModel))
    }

    fun loadMorePlayedGames() = viewModelScope.launch {
        // The offset is the number of items currently held, so the next page starts right after
        // them.
        val offset = _playedGamesLiveData.value?.allList?.size ?: 0
        val flow = metaRepository.observeGameList(offset, 100)

        // take(1) appends a single page; later emissions of the same query would otherwise append
        // duplicates.
        flow.take(1).collect(PlayedGamesLoadMoreCollector(this@MyGameViewModel))
    }

    fun deleteGame(item: MyGameItem) = viewModelScope.launch {

        internalDeleteGame(item)

        _deleteGameLiveData.value = listOf(item)

        // Removes the deleted game from the selection by gameId, not by instance, then reassigns
        // the list so observers see the change.
        val index = _selectedList.value?.indexOfFirst { it.gameId == item.gameId }
        if (index != null && index >= 0) {
            _selectedList.value?.removeAt(index)
            _selectedList.value = _selectedList.value
        }

        checkListEmpty()
    }

    fun deleteGames(selectedList: List<MyGameItem>) = viewModelScope.launch {
        if (selectedList.isEmpty()) return@launch
        val games = ArrayList<MyGameItem>()
        // Iterates over a snapshot, so changes to the caller's list during the suspending
        // uninstall calls cannot disturb the loop.
        for (item in ArrayList(selectedList)) {

            internalDeleteGame(item)

            games.add(item)
        }
        _selectedList.value = null
        _deleteGameLiveData.value = games

        checkListEmpty()
    }

    /**
     * Uninstalls first, then changes both lists in place without republishing them. Callers
     * publish the deletion and call checkListEmpty afterwards.
     */
    private suspend fun internalDeleteGame(item: MyGameItem) {

        downloaderInteractor.uninstallGame(item.gameId, item.packageName)

        val playedList = _playedGamesLiveData.value?.allList
        val playedItem = playedList?.firstOrNull { it.gameId == item.gameId }
        if (playedItem != null) {
            playedList.remove(playedItem)
        }

        _historyGameLiveData.value?.allList?.let { list ->
            val historyItem = list.firstOrNull { it.gameId == item.gameId }
            if (historyItem != null) {
                // An item that also came from local history stays in the list with inMyGame turned
                // off. Any other item is removed.
                if (historyItem.isHistoryGame) { // 游玩历史切换至非我的游戏状态
                    historyItem.inMyGame = false
                } else {
                    list.remove(historyItem)
                }
            }
        }
    }

    /**
     * Replaces the played list wholesale on each emission. Null or empty input after filtering
     * yields status 3, and any selection is cleared because its items may no longer be in the
     * list.
     */
    private class PlayedGamesRefreshCollector(private val viewModel: MyGameViewModel) :
        FlowCollector<List<MyGameInfoEntity>?> {

        override suspend fun emit(list: List<MyGameInfoEntity>?) {
            val filterList = GameController.INSTANCE.filter(list, MyGameInfoIdPairMapper.instance as (MyGameInfoEntity) -> Pair<Long, String>)
            val finalList = viewModel.archiveInteractor.filterGameItems(viewModel.convertList(filterList, true))
            viewModel._playedGamesLiveData.value =
                if (finalList.isNullOrEmpty()) {
                    ListResult(ArrayList(), PageLoadType.REFRESH, emptyList(), 3, "")
                } else {
                    ListResult(finalList, PageLoadType.REFRESH, emptyList(), 1, "")
                }
            if (viewModel._selectedList.value != null) {
                viewModel._selectedList.value = null
            }
        }
    }

    private class PlayedGamesLoadMoreCollector(private val viewModel: MyGameViewModel) :
        FlowCollector<List<MyGameInfoEntity>?> {

        /**
         * With nothing loaded yet this acts like a refresh. Otherwise the filtered page is
         * appended in place, and an empty page yields status 3 with the old list kept as it is.
         */
        override suspend fun emit(list: List<MyGameInfoEntity>?) {
            val currentList = viewModel._playedGamesLiveData.value
            val filterList = GameController.INSTANCE.filter(list, MyGameInfoKeyMapper.instance as (MyGameInfoEntity) -> Pair<Long, String>)
            if (currentList == null) {
                val finalList = viewModel.archiveInteractor.filterGameItems(viewModel.convertList(filterList, true))
                viewModel._playedGamesLiveData.value =
                    if (finalList.isNullOrEmpty()) {
                        ListResult(ArrayList(), PageLoadType.REFRESH, emptyList(), 3, "")
                    } else {
                        ListResult(finalList, PageLoadType.REFRESH, emptyList(), 1, "")
                    }
            } else {
                val set = currentList.allList
                val moreList = viewModel.archiveInteractor.filterGameItems(viewModel.convertList(filterList, true))

                val result = if (moreList.isNullOrEmpty()) {
                    ListResult(
                        set,
                        PageLoadType.LOAD_MORE,
                        emptyList(),
                        3,
                        ""
                    )
                } else {
                    set.addAll(moreList)
                    ListResult(
                        set,
                        PageLoadType.LOAD_MORE,
                        moreList,
                        1,
                        ""
                    )
                }
                viewModel._playedGamesLiveData.value = result
                if (viewModel._selectedList.value != null) {
                    // Reassigns the selection so its observers recompute against the appended
                    // list.
                    viewModel._selectedList.value = viewModel._selectedList.value
                }
            }
        }
    }

    /**
     * Acts only on a list that exists and is empty, replacing it with a fresh status-3 result so
     * observers can show an empty state after deletes. A missing list is left as it is.
     */
    private fun checkListEmpty() {
        val historyList = _playedGamesLiveData.value?.allList
        if (historyList != null && historyList.isEmpty()) {
            _playedGamesLiveData.value = if (historyList.isEmpty()) {
                ListResult(
                    ArrayList(), PageLoadType.REFRESH, emptyList(), 3, ""
                )
            } else {
                ListResult(
                    historyList,
                    PageLoadType.REFRESH,
                    emptyList(),
                    1,
                    ""
                )
            }
        }

        val myGameList = _historyGameLiveData.value?.allList
        if (myGameList != null && myGameList.isEmpty()) {
            _historyGameLiveData.value = if (myGameList.isEmpty()) {
                ListResult(
                    ArrayList(), PageLoadType.REFRESH, emptyList(), 3, ""
                )
            } else {
                ListResult(
                    myGameList,
                    PageLoadType.REFRESH,
                    emptyList(),
                    1,
                    ""
                )
            }
        }
    }

    /**
     * Returns null, not an empty list, for null or empty input. The saved download progress is
     * written into each input entity in place, and the flags are passed unchanged to each
     * MyGameItem.
     */
    fun convertList(
        list: List<MyGameInfoEntity>?,
        allMyGame: Boolean,
        history: Boolean = false
    ): ArrayList<MyGameItem>? {
        if (list.isNullOrEmpty()) return null
        val newList = ArrayList<MyGameItem>(list.size)
        for (item in list) {
            item.loadPercent = downloaderInteractor.getSavedProgress(item.packageName)
            newList.add(MyGameItem(item, allMyGame, history))
        }
        return newList
    }
}
