/*
 * Forwards each playing or paused change of the controller's shared player to PlaybackActivityUtil
 * for the owning activity, for as long as collect runs.
 */
package braroria

import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController
import util.PlaybackActivityUtil

class CoverActivityFlagCollector(private val controller: GameDetailCoverVideoPlayerController) {

    suspend fun collect() {
        controller.player.playingState.collect {
            PlaybackActivityUtil.onPlayingChanged(controller.owner.requireActivity(), it)
        }
    }
}
