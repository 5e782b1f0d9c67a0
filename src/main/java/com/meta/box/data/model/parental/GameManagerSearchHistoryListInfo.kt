package com.meta.box.data.model.parental

/** A game the child searched for, as the parent's game manager lists it; [lock] tells whether the parent locked it. */
data class GameManagerSearchHistoryInfo(
    val gameId: Long = 0,
    val name: String? = null,
    val packageName: String? = null,
    val iconUrl: String? = null,
    var lock: Boolean = false,
) {
    fun isLock(): Boolean = lock
}

/** One page of the child's game search history; [end] is true on the last page. */
data class GameManagerSearchHistoryListInfo(
    val dataList: List<GameManagerSearchHistoryInfo>? = null,
    val end: Boolean = true,
)
