/*
 * Sends the played-games list to the lifecycle's landscape or portrait played-games adapter,
 * chosen by its isLandscape flag at submit time.
 */
package com.meta.box.ui.floatingball

import com.meta.box.data.model.MyPlayedGame

class PlayedGamesSubmitter(
    private val lifecycle: RecommendFloatingBallViewLifecycle,
    private val playedGames: ArrayList<MyPlayedGame>,
) {

    suspend fun submit() {
        if (lifecycle.isLandscape) {
            lifecycle.landscapePlayedAdapter.submitData(playedGames)
        } else {
            lifecycle.portraitPlayedAdapter.submitData(playedGames)
        }
    }

}
