package com.meta.biz.mgs.data.model

/** The profile the server keeps after an edit; passed on to the game as it came. */
data class MgsEditUserInfo(
    val openId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
)
