package com.meta.box.biz.friend.internal.model

import com.google.gson.annotations.SerializedName

/**
 *   status	int	Y	状态：
 *     0 离线,
 *     1 在线但未玩游戏,
 *     2 在线玩游戏中
 *   lastPlayGame	object	N	离线前玩的上一个游戏（最后一次在线的玩的最后一个游戏）
 *   playingGame	object	N	当前正在玩游戏
 */
data class FriendStatus(
    /**
     * 0 离线
     * 1 在线但未玩游戏
     * 2 在线玩游戏中
     */
    var status: Int = 0,
    /**
     * 离线前玩的上一个游戏
     * 最后一次在线的玩的最后一个游戏
     */
    @SerializedName(value = "playTime", alternate = ["lastPlayGame"])
    val playTime: PlayTimeStatus? = null,
    /**
     * 当前正在玩游戏
     */
    @SerializedName(value = "gameStatus", alternate = ["playingGame"])
    val gameStatus: GameStatus? = null
) {
    companion object {

        /**
         * 30 days in milliseconds, 2,592,000,000.
         */
        const val TIME_OFFLINE = 1000L * 60 * 60 * 24 * 30 // 30d

        const val PLAYING_GAME = 1
        const val ONLINE = 2

        /**
         * The mapping functions return 3 and 4 for offline users, split by whether their last game
         * falls within TIME_OFFLINE.
         */
        const val OFFLINE_PLAYED_GAME_IN_RECENTLY = 3
        const val OFFLINE_NOT_PLAY_GAME_IN_RECENTLY = 4
    }
}
