package com.meta.biz.mgs.data.model

/** One entry of a batch uuid lookup: the user's uuid and the game's openId for it. */
data class UuidsResult(
    val uuid: String? = null,
    val openId: String? = null,
)
