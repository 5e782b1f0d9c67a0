package com.meta.box.data.model.video

import com.meta.box.data.model.game.VideoPlaybackProgress

import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * Pairs a player container with the game entity shown alongside it.
 */
data class PlayableWrapper(
    val playerContainer: PlayerContainer,
    val gameInfo: MetaAppInfoEntity,
) {
    /** The last progress the shared player reported for this video, and its duration. */
    var duration: Long = 0L
    var progress: VideoPlaybackProgress = VideoPlaybackProgress.INVALID

    fun updatePlayerProgress(duration: Long, progress: VideoPlaybackProgress) {
        this.duration = duration
        this.progress = progress
    }
}
