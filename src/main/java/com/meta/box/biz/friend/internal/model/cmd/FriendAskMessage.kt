package com.meta.box.biz.friend.internal.model.cmd

/**
 * Friend-request command: the unread request count arrives nested as its own object.
 */
data class FriendAskMessage(
    val type: String,
    val unreadAskCount: UnreadAskCount
)
