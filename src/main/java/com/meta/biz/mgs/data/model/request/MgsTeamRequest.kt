package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Names one team (roomIdFromCp) of the game, as when leaving it. */
data class MgsTeamRequest(val roomIdFromCp: String = "") : MgsCommonRequest()
