/*
 * Room member profile read with Gson, where avatar and uuid also accept the JSON keys portrait and
 * uid.
 */
package com.meta.biz.mgs.data.model

import com.google.gson.annotations.SerializedName
import com.ly123.tes.mgs.quavonia.model.DressUseOther

/**
 * Only relation and dressUse can change after construction; their Kotlin defaults are "0" and
 * null.
 */
data class Member(
    @SerializedName(value = "avatar", alternate = ["portrait"])
    val avatar: String,
    val nickname: String,
    val openId: String,
    val voiceUid: Int,
    var relation: String = "0",
    @SerializedName(value = "uuid", alternate = ["uid"])
    val uuid: String,
    val gender: Int,
    val signature: String?,
    var dressUse: DressUseOther? = null
)
