/*
 * Player comment with author, text, time, like count and a nested Reply list.
 */
package com.meta.box.data.model.community

import java.util.ArrayList

/**
 * replyCount is a separate stored field, not derived from the size of reply.
 */
data class PlayerComment(
    var avatar: String?,
    val commentId: String,
    val commentTime: Long,
    val content: String,
    var floor: String?,
    val official: Boolean,
    var reply: ArrayList<Reply>?,
    var replyCount: Int,
    val top: Int,
    var ups: Long,// 点赞数
    var userInfo: CommunityUserInfo?,
    val username: String,
    val uuid: String
)
