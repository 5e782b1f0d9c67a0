package com.meta.box.data.model.im

import com.meta.biz.mgs.data.model.MgsBriefRoomInfo

/** An invite of the friend [otherUuid] into the room [roomInfo] of the game [gameInfo]. */
data class MgsGameInviteEventInfo(
    val roomInfo: MgsBriefRoomInfo,
    val gameInfo: MgsInviteGameBriefInfo,
    val otherUuid: String,
)
