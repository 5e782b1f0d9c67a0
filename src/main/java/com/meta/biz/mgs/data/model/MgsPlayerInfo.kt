/*
 * Models a player profile read by Gson, where each @SerializedName alternate lets one field accept
 * either of two JSON keys, such as avatar or portrait. Companion constants fix the numeric codes
 * for friendRelation and gender, and the helper methods compare those fields against them.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName

/**
 * ugcGameList and roleEditingGameId have no defaults, so Kotlin callers must always pass them.
 */
data class MgsPlayerInfo(
    // 玩家头像
    @SerializedName("avatar", alternate = ["portrait"])
    val avatar: String? = null,
    var birth: String? = null, var city: String? = null,
    var province: String? = null,
    // 好友关系枚举（0-无关系 1-申请过好友关系 2-双方好友）
    @SerializedName("friendRelation", alternate = ["relation"])
    val friendRelation: Int = 0,
    // 游戏时长
    val gameDuration: Long = 0, var gender: Int = 0,
    var mask: Boolean = false,
    @SerializedName("metaNumber", alternate = ["userNumber"])
    val metaNumber: String? = null,
    val nickname: String? = null, var openId: String? = null, val signature: String? = null,
    @SerializedName("uuid", alternate = ["uid"])
    val uuid: String? = null,
    val visitor: Boolean = false,
    val ugcGameList:List<MgsPlayerBuildingInfo>,
    val roleEditingGameId: String
) {
    companion object {
        const val NO_RELATION = 0
        const val APPLIED_FOR_FRIENDSHIP = 1
        const val BOTH_FRIEND = 2

        const val GENDER_BOY = 1
        const val GENDER_GIRL = 2
    }

    /**
     * True only for relation 0; a pending application (1) or mutual friendship (2) returns false.
     */
    fun canApplyForFriend(): Boolean = friendRelation == NO_RELATION

    fun isFriend(): Boolean = friendRelation == BOTH_FRIEND

    fun playerIsBoy(): Boolean = gender == GENDER_BOY

    fun playerIsGirl(): Boolean = gender == GENDER_GIRL

}
