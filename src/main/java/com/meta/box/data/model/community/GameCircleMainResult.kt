/*
 * Bundles one circle's main info with an optional list of top entries; the nested types describe
 * the circle, each top entry, and the Android game ids linked to the circle.
 */
package com.meta.box.data.model.community

data class GameCircleMainResult(
    val gameCircle: GameCircleMainInfo,
    val topList: List<TopListData>?
) {
    data class TopListData(
        val resId: String?,
        val description: String?,
        val title: String?,
        val content: String?,
        val topTagName: String?,
        val topTagColor: String?
    )

    /**
     * androidGameId defaults to 0L when omitted; feedCount and newFeedCount must be non-null,
     * while the other fields accept null.
     */
    data class GameCircleMainInfo(
        val androidGameId: Long = 0L,
        val icon: String?,
        val name: String?,
        val description: String?,
        val id: String?,
        val feedCount: Long,
        val androidGameList: ArrayList<GameDetailBean>?,
        val backend: String?,
        val newFeedCount: Long
    )

    data class GameDetailBean(
        val gameId: Long
    )
}
