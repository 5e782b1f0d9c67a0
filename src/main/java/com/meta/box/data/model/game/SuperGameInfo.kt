package com.meta.box.data.model.game

import androidx.annotation.Keep
import c7.c_2
import java.io.Serializable

@Keep
data class SuperGameInfo(
    /**
     * 游戏自定义名字
     */
    @c_2("displayName")
    var displayName: String,
    /**
     * 游戏图标
     */
    @c_2("iconUrl")
    var iconUrl: String,
    /**
     * 游戏ID
     */
    @c_2("id")
    var id: Long,
    /**
     * 游戏包名
     */
    @c_2("packageName")
    var packageName: String,
    @c_2("rating")
    var rating: Double,
    /**
     * 游戏推荐标签
     */
    @c_2("tagList")
    var tagList: List<String>?,
) : Serializable
