package com.meta.biz.mgs.data.model

/**
 * The few facts about an MGS room that a game launch carries along (from an invite, a scan or a
 * room card): which room of the game (its id at the game, the number shown to players), how many
 * are in it and how many it takes, its state, name and tags.
 */
data class MgsBriefRoomInfo(
    val memberCount: Int = 0,
    val roomIdFromCp: String? = null,
    val roomLimit: Int = 0,
    val roomName: String? = null,
    val roomShowNum: String? = null,
    val roomState: Int = 0,
    val roomTags: String? = null,
)
