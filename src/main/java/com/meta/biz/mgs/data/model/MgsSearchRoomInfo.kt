/*
 * Describes a searched room, with a numeric state and member counts from which the checks below
 * derive its game phase.
 */
package com.meta.biz.mgs.data.model

data class MgsSearchRoomInfo(
    val roomIdFromCp: String?,
    val roomShowNum: String?,
    val roomName: String?,
    val roomState: Int = STATE_GAME_PREPARE,
    val memberCount: Int = 0,
    val roomLimit: Int = 0,
    val gameInfo: MgsGameInfoBean?
) {
    /**
     * Ready is stricter than playing because it also needs memberCount to equal roomLimit, so 3 of
     * 4 members is playing but not ready.
     */
    companion object {
        /**
         * 0 未开始
         */
        const val STATE_GAME_PREPARE = 0

        /**
         * 1 进行中
         */
        const val STATE_GAME_PLAYING = 1

        /**
         * 2 结束
         */
        const val STATE_GAME_OVER = 2
    }


    // 准备状态
    fun isGamePrepare() = roomState == STATE_GAME_PREPARE

    // 准备完成
    fun isGameReady() = roomState == STATE_GAME_PLAYING && roomLimit == memberCount

    // 游戏中
    fun isGamePlaying() = roomState == STATE_GAME_PLAYING

    // 游戏结束
    fun isGameOver() = roomState == STATE_GAME_OVER
}
