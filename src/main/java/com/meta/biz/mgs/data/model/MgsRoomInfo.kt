package com.meta.biz.mgs.data.model

import java.io.Serializable

/**
 * An MGS room as the server answers a join: the game's own room id, the number shown to players,
 * its members and chat id, and for a team the room it belongs to.
 */
data class MgsRoomInfo(
    val roomIdFromCp: String? = null,
    val roomShowNum: String? = null,
    val roomName: String? = null,
    var roomState: Int = 0,
    val roomLimit: Int = 0,
    val roomTags: List<String>? = null,
    val roomChatId: String? = null,
    var memberList: ArrayList<Member>? = null,
    val parentRoomInfo: MgsRoomInfo? = null,
    // the server's own id of the room (room commands name it beside the game's roomIdFromCp)
    val roomId: String? = null,
) : Serializable
