/*
 * Carries a Long comment total plus nullable player-comment and string lists.
 */
package com.meta.box.data.model.community

data class ArticleCommentData(
    val commentTotal: Long,
    val playerComments: List<PlayerComment>?,
    val starCommentSet: ArrayList<String>?,
)
