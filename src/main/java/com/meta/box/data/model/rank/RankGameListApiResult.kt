package com.meta.box.data.model.rank

/**
 * One page of a ranking's games; end is true on the last page.
 */
data class RankGameListApiResult(
    val end: Boolean = false,
    val dataList: List<RankGameInfo>? = null,
)
