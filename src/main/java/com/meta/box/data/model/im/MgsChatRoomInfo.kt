package com.meta.box.data.model.im

/**
 * The chat room of a game room, and whether the player joins (true) or leaves it.
 */
data class MgsChatRoomInfo(
    val chatRoomId: String,
    val isJoin: Boolean = false,
)
