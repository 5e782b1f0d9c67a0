/*
 * Handles the played-games result for loadData. It publishes the list, records which played game
 * matches the requested package, then starts that game's first recommendation page.
 */
package com.meta.box.ui.floatingball

import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MyPlayedGame
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

/**
 * 挂载过游戏的列表
 */
internal class PlayedGamesCollector(
    private val viewModel: FloatingBallViewModel, private val pkgName: String,
) : FlowCollector<DataResult<ArrayList<MyPlayedGame>?>> {
    override suspend fun emit(games: DataResult<ArrayList<MyPlayedGame>?>) {
        val playedGames = games.data
        viewModel.archiveInteractor.removePlayedGames(playedGames)
        // A null or empty result becomes an empty list, so observers of myGamesLiveData get a
        // non-null value.
        val tempGameList = if (playedGames.isNullOrEmpty()){
            ArrayList<MyPlayedGame>()
        }else {
            ArrayList(playedGames)
        }
        //已经挂载过的游戏消息
        viewModel._myGamesLiveData.value = tempGameList

        val curPair = tempGameList.firstOrNull {
            it.packageName == pkgName
        }

        // -1 marks that no played game has the requested package; it is still passed on as the
        // gameId of the recommendation request.
        val id = curPair?.gameId ?: -1L

        if (BuildConfig.LOG_DEBUG) {
            val message =
                "loadData id:$id, packageName:$pkgName, name:${curPair?.name}, list.size:${tempGameList.size}"
            Logger2.AppLog.debug(message)
        }

        viewModel._curGameInfo = curPair
        viewModel._curId = id
        viewModel._curPkgName = pkgName

        viewModel.offset = 0

        //获取当前游戏相关游戏推荐信息
        viewModel.refreshRecommendRelatedGames(viewModel.offset, 24, id, pkgName)

        // Cleared only after refreshRecommendRelatedGames returns, so loadData calls during the
        // recommendation fetch are ignored.
        viewModel.isLoadData = false

    }
}
