package com.meta.biz.mgs.data.model

/**
 * The errors the MGS layer itself answers a game (CP) with, beside the server's own codes: a
 * request it could not read, a player action asked for with no room cached, and a success that
 * carried nothing.
 */
enum class MgsError(val errorCode: Int, val errorMsg: String) {
    INVALID_PARAMETER(400, "参数错误"),
    NOT_FOUND_GAME_ROOM_INFO(404, "未找到游戏房间信息"),
    UNKNOWN(500, "未知错误"),
}
