package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Joins the team roomIdFromCp inside the room parentRoomIdFromCp. */
data class MgsJoinTeamRequest(
    val roomIdFromCp: String = "",
    val parentRoomIdFromCp: String = "",
    val roomName: String? = null,
    val roomLimit: Int = 0,
) : MgsCommonRequest()
