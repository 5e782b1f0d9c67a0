package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Looks up a room of the game by the number shown to players (roomShowNum). */
data class MgsSearchRoomRequest(val roomShowNum: String = "") : MgsCommonRequest()
