package com.meta.box.data.model

/**
 * Partial row of meta_my_game: updates only duration (the game's total play time) of the game with gameId.
 */
data class UpdateMyGameInfoDuration(
    val gameId: Long,
    val duration: Long,
)
