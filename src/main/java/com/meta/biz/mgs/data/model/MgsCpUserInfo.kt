package com.meta.biz.mgs.data.model

/** The logged-in player as a game (CP) receives it from the MGS login. */
data class MgsCpUserInfo(
    val openCode: String?,
    val openId: String?,
    val avatar: String?,
    val nickname: String?,
    val gender: Int,
)
