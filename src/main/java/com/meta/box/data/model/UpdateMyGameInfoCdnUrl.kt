package com.meta.box.data.model

/**
 * Partial row of meta_my_game: updates only cdnUrl (the game's package download address) of the game with gameId.
 */
data class UpdateMyGameInfoCdnUrl(
    val gameId: Long,
    val cdnUrl: String,
)
