package com.meta.biz.mgs.data.model

/** Invites the friend with openId into the game's room. */
data class MgsRoomInviteRequestBody(
    val roomIdFromCp: String,
    val openId: String,
    val gameId: String,
    val appId: String,
)
