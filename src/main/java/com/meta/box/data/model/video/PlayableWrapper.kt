package com.meta.box.data.model.video

import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * Pairs a player container with the game entity shown alongside it.
 */
data class PlayableWrapper(
    val playerContainer: PlayerContainer,
    val gameInfo: MetaAppInfoEntity,
)
