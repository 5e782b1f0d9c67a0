/*
 * Fades out the bound wrapper's cover image once the shared player reports real progress after its
 * first rendered frame.
 */
package braroria

import androidx.core.view.isVisible
import app.ui.handlers.CommonUtils
import com.meta.box.ui.detail.base.GameDetailCoverVideoPlayerController

class CoverProgressCollector(
    private val controller: GameDetailCoverVideoPlayerController,
) {
    suspend fun collect() {
        controller.player.progressCollector.progress.collect {
            val wrapper = controller.playableWrapper
            // All four checks must hold, so a tick with zero progress, no wrapper, an already
            // hidden cover or no first frame yet changes nothing.
            if (it.progress > 0 && wrapper != null && wrapper.playerContainer.ivCover.isVisible && controller.player.firstFrameShownState.value) {
                CommonUtils.setVisibleAnimated(wrapper.playerContainer.ivCover, false, true)
            }
        }
    }
}
