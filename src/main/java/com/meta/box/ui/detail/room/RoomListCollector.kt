/*
 * Takes the ts version string emitted by GameRoomViewModel, queries a page of rooms with it and
 * sorts the outcome into a LoadType. The result is posted as a triple of type, next maxId and
 * rooms.
 */
package com.meta.box.ui.detail.room

import com.meta.box.data.model.game.GameRoomDetail
import kotlinx.coroutines.flow.FlowCollector

class RoomListCollector(
    private val viewModel: GameRoomViewModel,
    private val gameId: Long,
    private val maxId: String,
    private val pageSize: Int
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        fetchRooms(value)
    }

    private suspend fun fetchRooms(value: String) {
        // An empty version skips the room query and posts EMPTY.
        if (value.isEmpty()) {
            viewModel._gameRoomListLiveData.postValue(Triple(LoadType.EMPTY, "", emptyList<GameRoomDetail>()))
            return
        }
        val result = viewModel.metaRepository.getGameRoomList(gameId, maxId, pageSize, 0, value)
        val gameRoomList = result.data?.dataList ?: emptyList<GameRoomDetail>()
        // When the response has no maxId, the request's maxId is passed on as the next cursor.
        val tempMaxId = result.data?.maxId ?: maxId
        if (result.isSuccess) {
            // A successful but empty page posts EMPTY with an empty maxId, on refresh and load
            // more alike.
            if (gameRoomList.isEmpty()) {
                viewModel._gameRoomListLiveData.postValue(Triple(LoadType.EMPTY, "", gameRoomList))
                return
            }
            // maxId "0" marks a refresh, so the first page is posted as REFRESH whatever its size.
            if (maxId == "0") {
                viewModel._gameRoomListLiveData.postValue(Triple(LoadType.REFRESH, tempMaxId, gameRoomList))
                return
            }
            // With pageSize 8, a page of 5 rooms posts END and a page of 8 posts MORE.
            if (gameRoomList.size < pageSize) {
                viewModel._gameRoomListLiveData.postValue(Triple(LoadType.END, tempMaxId, gameRoomList))
            } else {
                viewModel._gameRoomListLiveData.postValue(Triple(LoadType.MORE, tempMaxId, gameRoomList))
            }
        } else {
            // A failure still posts tempMaxId and any rooms the result carried, or an empty list.
            viewModel._gameRoomListLiveData.postValue(Triple(LoadType.FAILED, tempMaxId, gameRoomList))
        }
    }
}
