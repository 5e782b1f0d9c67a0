package com.meta.biz.mgs.data.model

/**
 * The room as handed back to the game (CP): its own room id, the shown number, state and limit,
 * the parent room's id for a team, the name and tags.
 */
data class CpRoomInfo(
    val roomIdFromCp: String?,
    val roomShowNum: String?,
    val roomState: Int,
    val roomLimit: Int,
    val parentRoomIdFromCp: String?,
    val roomName: String?,
    val roomTags: List<String>?,
)
