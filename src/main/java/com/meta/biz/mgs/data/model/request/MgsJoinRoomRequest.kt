package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Joins (or opens) the room the game knows as roomIdFromCp. */
data class MgsJoinRoomRequest(
    val roomIdFromCp: String = "",
    val roomName: String? = null,
    val roomLimit: Int = 0,
    val roomTags: List<String>? = null,
) : MgsCommonRequest()
