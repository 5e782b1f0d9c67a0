/*
 * refresh and loadMore each call getGameRoomList with PAGE_SIZE. refresh starts at maxId "0" and
 * loadMore continues from the maxId it is given. Each call launches its own coroutine on
 * Dispatchers.IO, which fetches the game's ts version and maps a missing one to "".
 * RoomListCollector then requests rooms and posts a (LoadType, next maxId, rooms) triple to
 * gameRoomListLiveData. Separate calls run independently and post in the order they finish.
 */
package com.meta.box.ui.detail.room

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.model.game.GameRoomDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import api.MetaApiService

class GameRoomViewModel(internal val metaRepository: MetaApiService) : ViewModel() {

    internal val _gameRoomListLiveData = MutableLiveData<Triple<LoadType, String, List<GameRoomDetail>>>()

    val gameRoomListLiveData: LiveData<Triple<LoadType, String, List<GameRoomDetail>>> get() = _gameRoomListLiveData

    companion object {
        /**
         * RoomListCollector compares the returned list against this size: fewer than 8 rooms on a
         * later page counts as END.
         */
        const val PAGE_SIZE = 8
    }

    /**
     * 获取游戏房间列表
     * @param maxId 最大的房间ID
     */
    private fun getGameRoomList(gameId: Long, maxId: String = "0", pageSize: Int = 20) : Job = viewModelScope.launch(Dispatchers.IO){
        // The public callers always pass PAGE_SIZE, so the default of 20 is not used by them.
        metaRepository.getTsGameExpand(gameId.toString())
            .map { it.data?.tsVersion.orEmpty() }.collect(RoomListCollector(this@GameRoomViewModel, gameId, maxId, pageSize))
    }

    /**
     * 加载更多
     */
    fun loadMore(gameId: Long, maxId: String) {
        getGameRoomList(gameId, maxId, PAGE_SIZE)
    }

    /**
     * 刷新
     */
    fun refresh(gameId: Long){
        getGameRoomList(gameId, "0", PAGE_SIZE)
    }
}
