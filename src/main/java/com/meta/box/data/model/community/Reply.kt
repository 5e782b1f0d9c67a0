/*
 * A reply nested in PlayerComment.
 */
package com.meta.box.data.model.community

/**
 * official defaults to false, and the replied-to id, name and uuid default to null.
 */
data class Reply(
    val replyId: String,
    val uuid: String,
    val username: String?,
    val avatar: String?,
    val content: String,
    val replyTime: Long,
    val official: Boolean = false,
    val repliedId: String? = null,
    val repliedName: String? = null,
    val repliedUuid: String? = null,
    var userInfo: CommunityUserInfo? = null
)
