/*
 * Loads game categories and recent games from MetaApiService, marks which of them are locked
 * through a second request, and publishes the results as LiveData. Recent games come from two
 * combined flows, merged into one list of at most 100 items and filtered by GameController. That
 * list is then tagged with lock flags before it is posted, and a newer emission cancels the
 * previous lock lookup. Separate calls lock or unlock one game or tag and post the answer as a
 * Boolean, and every LiveData write runs in viewModelScope on the main thread.
 */
package com.meta.box.ui.parental

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import api.MetaApiService
import app.data2.ListResult
import app.data2.PageLoadType
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.MyGameItem
import com.meta.box.data.model.UpdateMyGameInfoDuration
import com.meta.box.data.model.parental.GameCategoryInfo
import gamecontroller.GameController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GameManagerModel(
    private val metaRepository: MetaApiService, private val db: AppDatabase
) : ViewModel() {
    /**
     * Holds the selected category tab position, which is written only when the position actually
     * changes.
     */
    private val _categoryTabSelectItemLiveData = MutableLiveData<Int>()
    val categoryTabSelectItemLiveData: LiveData<Int> get() = _categoryTabSelectItemLiveData
    /**
     * Also read back inside the combine in getRecentGameListData, so a failed observeMyGames
     * result can re-emit the last published list instead of clearing the screen.
     */
    private val _historyGameLiveData by lazy {
        MutableLiveData<ListResult<MyGameItem>>()
    }
    /**
     * These four flags start false and become true only when the matching endpoint's data is the
     * string "true", ignoring case; null data posts false.
     */
    private val _gameLockLiveData = MutableLiveData<Boolean>(false)
    var gameLockLiveData: LiveData<Boolean> = _gameLockLiveData
    private val _gameUnLockLiveData = MutableLiveData<Boolean>(false)
    var gameUnLockLiveData: LiveData<Boolean> = _gameUnLockLiveData
    val historyGameLiveData: LiveData<ListResult<MyGameItem>> get() = _historyGameLiveData

    private val _categoryGameLiveData by lazy {
        MutableLiveData<List<GameCategoryInfo>>()
    }
    val categoryGameLiveData: LiveData<List<GameCategoryInfo>> = _categoryGameLiveData

    private val _tagLockLiveData = MutableLiveData<Boolean>(false)
    var tagLockLiveData: LiveData<Boolean> = _tagLockLiveData
    private val _tagUnLockLiveData = MutableLiveData<Boolean>(false)
    var tagUnLockLiveData: LiveData<Boolean> = _tagUnLockLiveData
    /**
     * Job of the newest game lock lookup, kept so the next combined emission can cancel it before
     * it posts an outdated list.
     */
    private var lockGameJob: Job? = null

    /**
     * Each emission of the category flow can start a new lock lookup, but only a successful,
     * non-empty response does so; failure or empty data leaves categoryGameLiveData unchanged.
     */
    fun getGameCategoryData() = viewModelScope.launch {
        metaRepository.getGameCategories().collect { categories ->
            if (categories.isSuccess) {
                val data = categories.data
                if (!data.isNullOrEmpty()) {
                    val ids = ArrayList<Long>().apply {
                        data.forEach {
                            add(it.tagId)
                        }
                    }
                    getLockGameCategoryStatus(ids, data)
                }
            }
        }
    }



    /**
     * Sends the ids as a JSON array under "tagIdList". Each id returned on success sets lock on
     * every category with that tagId. The list is posted even when the call fails, so categories
     * then keep the lock value they arrived with.
     */
    private fun getLockGameCategoryStatus(ids: List<Long>,ls:List<GameCategoryInfo>) = viewModelScope.launch {
        val requestBody = HashMap<String,JsonArray>()
        val json = Gson().toJsonTree(ids).asJsonArray
        requestBody["tagIdList"] = json
        val result = metaRepository.uploadImages(requestBody)
        if (result.isSuccess){
            val list = result.data
            list?.forEach { tagIds->
                ls.forEach {
                    if (it.tagId==tagIds.toLong()){
                        it.lock = true
                    }
                }
            }
        }
        _categoryGameLiveData.value = ls
    }

    /**
     * Status rules per combined emission: myGames failing gives 2 (keeping the old list if one was
     * shown), merged items give 1, and nothing to show gives 3. For example, an empty game list
     * plus a successful empty myGames result yields an empty list with status 3.
     */
    fun getRecentGameListData() = viewModelScope.launch {
        val deviceGameListFlow = metaRepository.observeMyGames()
        val serverGameListFlow = metaRepository.observeGameList(0, DB_PAGE_SIZE)
        // ListResult status: 1 = success, 2 = error, 3 = empty
        deviceGameListFlow.combine(serverGameListFlow) { myGameEntity, gameList ->
            val pageLoadType = PageLoadType.REFRESH
            val all = _historyGameLiveData.value?.allList
            // Returns early so the previously shown items stay visible, now paired with the error
            // message.
            if (!myGameEntity.isSuccess && !all.isNullOrEmpty()) {
                return@combine ListResult(
                    all,
                    pageLoadType,
                    emptyList(),
                    2,
                    myGameEntity.message
                )
            }
            val myGameEntityData = myGameEntity.data
            // With a null or empty game list, only the myGames data is shown, wrapped with
            // inMyGame false and immediate true.
            val listResult = if (gameList.isNullOrEmpty()) {
                if (myGameEntity.isSuccess) {
                    val list = convertList(myGameEntityData, inMyGame = false, immediate = true)
                    if (list.isNullOrEmpty()) {
                        ListResult(
                            ArrayList<MyGameItem>(),
                            pageLoadType,
                            emptyList(),
                            3,
                            ""
                        )
                    } else {
                        ListResult(
                            list,
                            pageLoadType,
                            emptyList(),
                            1,
                            ""
                        )
                    }
                } else {
                    ListResult(
                        ArrayList<MyGameItem>(),
                        pageLoadType,
                        emptyList(),
                        2,
                        myGameEntity.message
                    )
                }
            } else {
                // A game list is present but myGames failed and nothing was shown before, so an
                // empty error result is produced and the game list is discarded.
                if (!myGameEntity.isSuccess) {
                    ListResult(
                        ArrayList<MyGameItem>(),
                        pageLoadType,
                        emptyList(),
                        2,
                        myGameEntity.message
                    )
                } else {
                    val list = mergeDataList(myGameEntityData, gameList)
                    if (list.isEmpty()) {
                        ListResult(ArrayList<MyGameItem>(), pageLoadType, emptyList(), 3, "")
                    } else {
                        ListResult(list, pageLoadType, emptyList(), 1, "")
                    }
                }
            }
            listResult
        }.collect { listResult ->
            val plugin = GameController.INSTANCE
            // A null filter result falls back to the unfiltered list. Either way allList is copied
            // into a fresh ArrayList, and appendList is filtered with a different mapper.
            val filterArrayList = plugin.filter(listResult.allList, MyGameItemPairMapper.INSTANCE as (MyGameItem) -> Pair<Long, String>)
            val newAllList = (filterArrayList ?: listResult.allList).toCollection(ArrayList<MyGameItem>())
            val newAppendList = plugin.filter(listResult.appendList, MyGameItemKeyMapper.INSTANCE as (MyGameItem) -> Pair<Long, String>) ?: listResult.appendList
            val newListResult = ListResult(
                newAllList,
                listResult.type,
                newAppendList,
                listResult.status,
                listResult.message
            )
            // Collects the gameIds of the filtered list only, so lock flags are looked up just for
            // items that are shown.
            val ls = ArrayList<Long>()
            newListResult.allList.forEach {
                ls.add(it.gameId)
            }
            // Each combined emission starts its own lock lookup and cancels the previous one; the
            // list is posted only when that lookup finishes.
            lockGameJob?.cancel()
            lockGameJob = getLockGameStatus(ls,newListResult)
        }
    }




    /**
     * Sends the ids under "gameIdList" and sets isLock on matching items of newListResult in
     * place. The result is posted whether or not the call succeeded, so on failure the items are
     * shown without new lock flags.
     */
    private fun getLockGameStatus(ls:List<Long>,newListResult:ListResult<MyGameItem>) = viewModelScope.launch {
        val requestBody = HashMap<String,JsonArray>()
        val json = Gson().toJsonTree(ls).asJsonArray
        requestBody["gameIdList"] = json
        val result = metaRepository.uploadBatchFiles(requestBody)
        if (result.isSuccess){
            val list = result.data
            list?.forEach {gameId->
                newListResult.allList.forEach {item->
                    if (item.gameId == gameId.toLong()){
                        item.isLock = true
                    }
                }
            }
        }
        _historyGameLiveData.value = newListResult
    }



    /**
     * Game list entries come first, then myGames entries not already present. For example, game
     * list ids [5,7,5] with myGames [7,9] gives [5,7,9]: 7 is marked as a history game, and 9 is
     * appended with inMyGame false.
     */
    private suspend fun mergeDataList(
        myGameEntityData: List<MyGameInfoEntity>?,
        gameList: List<MyGameInfoEntity>
    ): ArrayList<MyGameItem> {
        val list = ArrayList<MyGameItem>()
        // Maps gameId to its position in list, which is used both to drop duplicates and to find
        // items later for update.
        val gameIndexMap = HashMap<Long, Int>()
        gameList.forEach {
            val gameId = it.gameId
            // The cap is checked before each add, so at most 100 distinct games enter the list;
            // later entries are dropped silently, and duplicate gameIds keep only the first.
            if (!gameIndexMap.contains(gameId) && gameIndexMap.size < 100) {
                list.add(MyGameItem(it, inMyGame = true))
                gameIndexMap[gameId] = list.lastIndex
            }
        }
        if (!myGameEntityData.isNullOrEmpty()) {
            // All duration updates for one merge are written in a single Room transaction.
            db.withTransaction {
                val dao = db.metaMyGameDao()
                myGameEntityData.forEach {
                    val index = gameIndexMap[it.gameId]
                    if (index != null) {
                        val item = list[index]
                        item.isHistoryGame = true
                        // Only game list entries carry inMyGame true. If one of them has a stored
                        // duration of 30 while myGames reports 45, the item and the database row
                        // are both set to 45.
                        if (item.inMyGame && item.entity.duration != it.duration) {
                            item.entity.duration = it.duration
                            val info = UpdateMyGameInfoDuration(
                                gameId = it.gameId,
                                duration = it.duration
                            )
                            dao.updateDuration(info)
                        }
                    } else {
                        // The same 100-item cap applies to appended myGames entries, so once the
                        // game list fills it, myGames-only games are dropped.
                        if (gameIndexMap.size < 100) {
                            list.add(MyGameItem(it, false, true))
                            gameIndexMap[it.gameId] = list.lastIndex
                        }
                    }
                }
            }
        }
        return list
    }


    /**
     * Returns null instead of an empty list for null or empty input, and getRecentGameListData
     * turns that into status 3.
     */
    private fun convertList(
        list: List<MyGameInfoEntity>?,
        inMyGame: Boolean,
        immediate: Boolean = false
    ): ArrayList<MyGameItem>? = if (list.isNullOrEmpty()) {
        null
    } else {
        val ls = ArrayList<MyGameItem>(list.size)
        list.forEach {
            ls.add(MyGameItem(it, inMyGame, immediate))
        }
        ls
    }

    fun setCategoryTabSelectedItemPosition(position: Int) {
        val tempPosition = _categoryTabSelectItemLiveData.value
        // LiveData notifies observers on every set, even with an equal value, so this check keeps
        // reselection of the same tab from triggering observers again.
        if (tempPosition == null || tempPosition != position) {
            _categoryTabSelectItemLiveData.value = position
        }
    }

    /**
     * There is no isSuccess check: the response data is cast to String? and parsed with toBoolean,
     * so any reply other than "true" posts false.
     */
    fun lockGame(gameId:Long) = viewModelScope.launch {
        val requestBody = HashMap<String,Long>()
        requestBody["gameId"] = gameId
        val netWorkResult = metaRepository.submitTimestamps(requestBody)
        val result = netWorkResult.data as String?
        _gameLockLiveData.value = result.toBoolean()
    }

    /**
     * Same request shape as lockGame, but sent through reportUsageTime, with the answer posted to
     * gameUnLockLiveData.
     */
    fun unLockGame(gameId:Long) = viewModelScope.launch {
        val requestBody = HashMap<String,Long>()
        requestBody["gameId"] = gameId
        val netWorkResult = metaRepository.reportUsageTime(requestBody)
        val result = netWorkResult.data as String?
        _gameUnLockLiveData.value = result.toBoolean()
    }

    /**
     * Tag variants send the id under "tagId" instead of "gameId" and follow the same
     * String-to-Boolean rule.
     */
    fun lockTag(tag:Long) = viewModelScope.launch {
        val requestBody = HashMap<String,Long>()
        requestBody["tagId"] = tag
        val netWorkResult = metaRepository.reportPlayDuration(requestBody)
        val result = netWorkResult.data as String?
        _tagLockLiveData.value = result.toBoolean()
    }

    fun unLockTag(tag:Long) = viewModelScope.launch {
        val requestBody = HashMap<String,Long>()
        requestBody["tagId"] = tag
        val netWorkResult = metaRepository.uploadUserData(requestBody)
        val result = netWorkResult.data as String?
        _tagUnLockLiveData.value = result.toBoolean()
    }

    companion object {
        /**
         * Page size passed to observeGameList. mergeDataList's cap is a separate literal that
         * happens to share this value.
         */
        private const val DB_PAGE_SIZE = 100
    }

}
