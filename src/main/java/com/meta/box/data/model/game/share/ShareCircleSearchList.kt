/*
 * Wraps a list of circle search results with an optional total count.
 */
package com.meta.box.data.model.game.share

data class ShareCircleSearchList(
    val total: Int? = 0,
    val dataList: List<ShareCircleInfo>
)
