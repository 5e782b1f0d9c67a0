package com.meta.box.data.model.community.request

/**
 * Asks for one page of a game circle's feed: the circle and tab, the sort order, and where the
 * page starts (cursor and page number).
 */
data class CircleFeedRequest(
    val gameId: Long?,
    val tabType: String?,
    val circleId: Int,
    val orderType: Int,
    val cursor: String?,
    val pageIndex: Int,
    val pageSize: Int,
)
