package com.meta.box.biz.friend.internal.model

/**
 * 当前用户正在玩游戏的信息
 * <p>
 * gameId	string	Y	游戏id
 * gameName	string	N	游戏名称
 * gameIcon	string	N	游戏图标
 * packageName	string	Y	包名
 * mgsGameType	int	Y	小游戏类型：
 * 0：非小游戏，
 * 1：带包小游戏，
 * 2：秒玩小游戏
 */
data class GameStatus(
    val gameId: String,
    val gameName: String? = null,
    val packageName: String,
    val gameIcon: String? = null,
    val mgsGameType: Int
)
