package com.meta.biz.mgs.data.model

/** The player as a game's MGS login answers it: the game-scoped openId and openCode, with profile basics. */
data class MgsUserInfo(
    val openId: String? = null,
    val openCode: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val gender: Int = 0,
    val uuid: String? = null,
)
