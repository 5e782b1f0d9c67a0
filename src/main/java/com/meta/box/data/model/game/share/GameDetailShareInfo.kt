/*
 * Holds a game detail share: links, share id and game data.
 */
package com.meta.box.data.model.game.share

import java.io.Serializable

data class GameDetailShareInfo(
    val jumpUrl: String,
    val logoUrl: String,
    val shareId: String,
    val gameInfo: ShareGameInfo
) : Serializable
