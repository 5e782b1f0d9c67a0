/*
 * Defines the Room row for table meta_my_game, one per game keyed by gameId, holding download,
 * size, play-time and load-progress data; equality and hashing rest on gameId alone, so rows whose
 * other fields differ still match.
 */
package com.meta.box.data.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "meta_my_game")
data class MyGameInfoEntity(
    @PrimaryKey
    val gameId: Long = 0,
    var appDownCount: Long = 0,
    var briefIntro: String? = null,
    var duration: Long = 0,
    var fileSize: Long = 0,
    var name: String? = null,
    var iconUrl: String? = null,
    var packageName: String? = null,
    var lastPlayTime: Long = 0,  //数据库存的最后玩耍时间
    var beginPlayTime: Long = 0, //本次的开始玩耍时间
    var updateTime: Long = 0,
    var loadPercent: Float = 0f,
    var cdnUrl: String? = "",
    var playGameCount: Long = 0,
    var gameFlag: Long = 0,
) {
    /**
     * Not a column, and declared outside the constructor, so copy() resets it to 0.
     */
    @Ignore
    var serverTime: Long = 0

    override fun equals(other: Any?): Boolean {
        if (other is MyGameInfoEntity) {
            return gameId == other.gameId
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return gameId.hashCode()
    }

}
