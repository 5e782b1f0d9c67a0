package com.meta.biz.mgs.data.model.request

import com.meta.box.data.model.mgs.request.MgsCommonRequest

/** Names one player (openId) of the game, as when showing the player's card. */
data class MgsUserRequest(val openId: String = "") : MgsCommonRequest()
