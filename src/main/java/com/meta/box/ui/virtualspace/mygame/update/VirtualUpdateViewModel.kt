/*
 * Decides from a game's numeric update state whether start or stop actions apply, and forwards
 * fold, ignore, start and stop requests to the interactor inside viewModelScope coroutines.
 * Folding reads the interactor's live update list, swaps the matching entry for a toggled copy and
 * posts a new list back.
 */
package com.meta.box.ui.virtualspace.mygame.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactor.VirtualSpaceInteractor
import com.meta.box.data.model.virtualspace.GameUpdateInfo
import kotlinx.coroutines.launch

/**
 *
 * 游戏更新 VM
 */
class VirtualUpdateViewModel(
    private val virtualSpaceInteractor: VirtualSpaceInteractor
) : ViewModel() {

    // 判断游戏是否可更新
    fun canStartUpdateGame(gameInfo: GameUpdateInfo): Boolean {
        // Start is allowed only for states 0, 2 or 3, so state 1 and any other value return false.
        return gameInfo.updateState == 0 ||
                gameInfo.updateState == 2 ||
                gameInfo.updateState == 3
    }

    // 判断游戏是否可停止更新
    fun canStopUpdateGame(gameInfo: GameUpdateInfo): Boolean {
        // Both conditions must hold: state 1 with any updateTpe other than 0 still returns false.
        return gameInfo.updateState == 1 &&
                gameInfo.updateTpe == 0
    }

    // 折叠/展开更新详情
    fun foldUpdateContent(gameInfo: GameUpdateInfo) = viewModelScope.launch {
        // A null live value or null list falls back to an empty list, so the lookup finds nothing
        // and nothing is posted.
        val currentList = (virtualSpaceInteractor.gameUpdatesLive.value?.second as MutableList<GameUpdateInfo>?) ?: ArrayList()
        // Entries are matched by package name, not by object identity, so a stale gameInfo
        // instance still finds its row.
        val index = currentList.indexOfFirst { it.gamePackageName == gameInfo.gamePackageName }
        if (index >= 0) {
            val newGameUpdateInfo = currentList[index].copyAll()
            newGameUpdateInfo.isFold = !newGameUpdateInfo.isFold
            // Removing and re-inserting at the same index keeps the row's position in the list.
            currentList.removeAt(index)
            currentList.add(index, newGameUpdateInfo)
            // toMutableList posts a separate list instance rather than the one read from the live
            // value.
            virtualSpaceInteractor.postUpdateList(currentList.toMutableList(), false)
        }
    }

    // 忽略游戏更新
    fun ignoreGameUpdate(gameInfo: GameUpdateInfo) = viewModelScope.launch {
        virtualSpaceInteractor.ignoreGameUpdate(gameInfo)
    }

    // 开始更新游戏
    fun startUpdateGame(gameInfo: GameUpdateInfo) = viewModelScope.launch {
        virtualSpaceInteractor.startUpdateGame(gameInfo, false)
    }

    // 停止更新游戏
    fun stopUpdateGame(gameInfo: GameUpdateInfo) = viewModelScope.launch {
        virtualSpaceInteractor.appInteractor.stopDownload(gameInfo.toMetaAppInfo())
    }

}
