package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Asks whether the player and the user with friendOpenId are friends both ways (or adds one). */
data class MgsFriendRequest(val friendOpenId: String = "") : MgsCommonRequest()
