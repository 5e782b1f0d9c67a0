package com.meta.box.data.model.gameassistant

import com.meta.box.data.model.game.GameInfo

/**
 * One page of the games on an assistant shelf.
 */
data class RecommendGameInfoResult(
    val end: Boolean = false,
    val dataList: List<GameInfo>? = null,
)
