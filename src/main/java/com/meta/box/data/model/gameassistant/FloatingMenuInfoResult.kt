package com.meta.box.data.model.gameassistant

/**
 * The assistant menus the server configures for a game.
 */
data class FloatingMenuInfoResult(
    val dataList: List<FloatingMenuInfo>? = null,
)
