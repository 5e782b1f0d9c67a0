package com.meta.biz.mgs.data.model

/**
 * The room a game was launched into, kept (by package name) in MgsKv until the game starts: how
 * the player joins it (joinMode) and whether the game has read it yet (mgsCpRead), the room's
 * brief, the game, the key the room was shared under, the inviting player's open id and where the
 * launch came from.
 */
data class MgsRoomCacheInfo(
    val joinMode: Int,
    val mgsCpRead: Boolean,
    val packageName: String,
    val gameId: String,
    val roomInfo: MgsBriefRoomInfo?,
    val roomKey: String?,
    val inviteOpenId: String?,
    val source: String? = null,
)
