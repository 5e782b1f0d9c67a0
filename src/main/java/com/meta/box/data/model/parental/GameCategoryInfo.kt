package com.meta.box.data.model.parental

/**
 * A game category the parent can lock (tagId, tagName).
 */
data class GameCategoryInfo(
    val tagId: Long = 0,
    val tagName: String? = null,
    var lock: Boolean = false,
) {
    fun isLock(): Boolean = lock
}
