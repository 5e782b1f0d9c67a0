package com.meta.box.biz.friend.internal.model.cmd

/**
 * Wraps a single user's status change; type tells commands apart.
 */
data class FriendStatusUpdateMessage(
    val type: String,
    val userStatusUpdate: FriendStatefulInfo,
)
