package com.meta.box.data.model.im

/** The game an in-game room invite is for. */
data class MgsInviteGameBriefInfo(
    val gameIcon: String?,
    val gameName: String?,
    val gameId: String?,
    val packageName: String,
)
