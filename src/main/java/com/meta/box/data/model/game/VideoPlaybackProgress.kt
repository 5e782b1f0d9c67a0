/*
 * Holds playback position, duration and buffered position, and INVALID is one shared instance with
 * all three at zero.
 */
package com.meta.box.data.model.game

data class VideoPlaybackProgress(
    val progress: Long,
    val duration: Long,
    val bufferedPosition: Long,
) {
    companion object {

        val INVALID: VideoPlaybackProgress =
            VideoPlaybackProgress(progress = 0, duration = 0, bufferedPosition = 0)
    }
}
