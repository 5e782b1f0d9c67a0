/*
 * Holds one friend's profile for Gson, where each SerializedName also accepts an alternate key, so
 * uid, nickname, portrait, userNumber or statusVO fill the same fields.
 */
package com.meta.box.biz.friend.model

import com.google.gson.annotations.SerializedName
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.meta.box.biz.friend.internal.model.FriendStatus

/**
 * Only uuid lacks a default; remark, bothFriend, metaNumber, status and dressUse are vars that can
 * change after construction.
 */
data class FriendInfo(
    @SerializedName(value = "uuid", alternate = ["uid"]) val uuid: String,
    @SerializedName(value = "name", alternate = ["nickname"]) val name: String? = null,
    @SerializedName(value = "avatar", alternate = ["portrait"]) val avatar: String? = null,
    val gender: Int = 0,
    val signature: String? = null,
    var remark: String? = null,
    var bothFriend: Boolean? = false,
    @SerializedName(value = "metaNumber", alternate = ["userNumber"]) var metaNumber: String? = null,
    @SerializedName(value = "status", alternate = ["statusVO"]) var status: FriendStatus? = null,

    /* 好友装扮信息*/
    var dressUse: DressUseOther? = null
)
