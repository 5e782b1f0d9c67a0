/*
 * Holds one friend request for Gson, with the same alternate keys as FriendInfo for uuid, name and
 * avatar; status is a plain Int code and, like dressUse, mutable.
 */
package com.meta.box.biz.friend.model

import com.google.gson.annotations.SerializedName
import com.ly123.tes.mgs.quavonia.model.DressUseOther

data class FriendRequestInfo(
    @SerializedName(value = "uuid", alternate = ["uid"]) val uuid: String,
    @SerializedName(value = "name", alternate = ["nickname"]) val name: String? = null,
    @SerializedName(value = "avatar", alternate = ["portrait"]) val avatar: String? = null,
    val gamePackageName: String? = null,
    val reason: String? = null,
    var status: Int = 0, // 请求的处理状态
    var dressUse: DressUseOther? = null
)
