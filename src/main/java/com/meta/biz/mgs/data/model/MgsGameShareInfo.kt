package com.meta.biz.mgs.data.model

/** What an MGS room share names: the game, its room and the user who shared it. */
data class MgsGameShareInfo(
    val packageName: String?,
    val gameId: String?,
    val roomIdFromCp: String?,
    val roomShowNum: String?,
    val fromUuid: String?,
    val fromAvatar: String? = null,
    val fromNickName: String? = null,
    val gameName: String? = null,
)
