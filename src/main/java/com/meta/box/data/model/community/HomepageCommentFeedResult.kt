/*
 * Pairs a total count with a list of homepage comments that may be null.
 */
package com.meta.box.data.model.community

data class HomepageCommentFeedResult(
    val total: Long, val dataList: ArrayList<HomepageCommentFeedInfo>?
)
