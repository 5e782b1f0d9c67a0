package com.meta.box.data.model.recommend

import com.meta.box.data.model.game.GameInfo

/**
 * Games recommended alongside a game's detail page.
 */
data class RelatedRecommendGameApiResult(
    val end: Boolean = false,
    val items: List<GameInfo>? = null,
)
