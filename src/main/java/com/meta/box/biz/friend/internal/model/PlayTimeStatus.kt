package com.meta.box.biz.friend.internal.model

/**
 * 当前用户上一个游戏的记录信息
 * <p>
 * gameId	string	Y	游戏id
 * gameName	string	N	游戏名称
 * gameTime	long	N	离线时间
 */

data class PlayTimeStatus(
    val gameId: String,
    val gameName: String? = null,
    val gameTime: Long? = 0
)
