package com.meta.biz.mgs.data.model

import java.io.Serializable

/**
 * The short form of an MGS room that an invite, a share or a scan carries to the game it opens
 * (roomIdFromCp is the game's own room id). Serializable: it rides in MgsInviteToMainInfo extras.
 */
data class MgsBriefRoomInfo(
    val memberCount: Int = 0,
    val roomIdFromCp: String? = null,
    val roomLimit: Int = 0,
    val roomName: String? = null,
    val roomShowNum: String? = null,
    val roomState: Int = 0,
    val roomTags: List<String>? = null,
) : Serializable
