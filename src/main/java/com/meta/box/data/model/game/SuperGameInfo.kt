/*
 * Describes one recommended game as parsed from JSON, with mutable fields where only tagList may
 * be null.
 */
package com.meta.box.data.model.game

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class SuperGameInfo(
    /**
     * 游戏自定义名字
     */
    @SerializedName("displayName")
    var displayName: String,
    /**
     * 游戏图标
     */
    @SerializedName("iconUrl")
    var iconUrl: String,
    /**
     * 游戏ID
     */
    @SerializedName("id")
    var id: Long,
    /**
     * 游戏包名
     */
    @SerializedName("packageName")
    var packageName: String,
    @SerializedName("rating")
    var rating: Double,
    /**
     * 游戏推荐标签
     */
    @SerializedName("tagList")
    var tagList: List<String>?,
) : Serializable
