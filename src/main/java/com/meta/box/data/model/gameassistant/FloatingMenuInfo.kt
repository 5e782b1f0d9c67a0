package com.meta.box.data.model.gameassistant

/**
 * One menu of the in-game assistant: a recommended-games shelf (shelfId) or a web page (url),
 * shown with its icons, title and description; isSelected marks the open menu.
 */
data class FloatingMenuInfo(
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val shelfId: String? = null,
    val url: String? = null,
    var isSelected: Boolean = false,
)
