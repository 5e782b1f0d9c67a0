package com.meta.box.data.model.ug

/**
 * advertiserId : 平台广告投放账户id
 * gameId : 游戏id
 * planId : 平台广告计划id
 */
data class UGSupperGameId(
    val advertiserId: String? = "",
    val gameId: Long? = 0L,
    val planId: String? = "",
)
