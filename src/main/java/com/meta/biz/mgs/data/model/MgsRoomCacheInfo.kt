package com.meta.biz.mgs.data.model

/**
 * The room a game was launched into, kept (by package name) in MgsKv until the game starts: the
 * room's type and brief, the game, the key the room was shared under, the inviting player's open id
 * and where the launch came from.
 */
data class MgsRoomCacheInfo(
    val roomType: Int,
    val fromInvite: Boolean,
    val packageName: String,
    val gameId: String,
    val roomInfo: MgsBriefRoomInfo?,
    val roomKey: String?,
    val openId: String?,
    val source: String? = null,
)
