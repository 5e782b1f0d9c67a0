package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Leaves the room the game knows as roomIdFromCp. */
data class MgsLeaveRoomRequest(val roomIdFromCp: String = "") : MgsCommonRequest()
