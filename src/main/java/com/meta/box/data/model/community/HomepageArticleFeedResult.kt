/*
 * Pairs a total count with a nullable list of article feed entries.
 */
package com.meta.box.data.model.community

data class HomepageArticleFeedResult(
    val total: Long,
    val dataList: ArrayList<CircleArticleFeedInfo>?
)
