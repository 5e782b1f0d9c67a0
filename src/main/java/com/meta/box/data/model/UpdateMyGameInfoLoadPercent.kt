package com.meta.box.data.model

/**
 * Partial row of meta_my_game: updates only loadPercent (the game's download or unpack progress) of the game with gameId.
 */
data class UpdateMyGameInfoLoadPercent(
    val gameId: Long,
    val loadPercent: Float,
)
