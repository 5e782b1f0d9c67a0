package com.meta.box.biz.friend.internal.model.cmd

import com.google.gson.annotations.SerializedName
import com.ly123.tes.mgs.quavonia.model.DressUseOther
import com.meta.box.biz.friend.internal.model.FriendStatus

/**
 * Each annotated field has a primary and an alternate key. The last three fields are mutable and
 * can be omitted; bothFriend defaults to false, the others to null.
 */
data class FriendRelationInfo(
    @SerializedName(value = "avatar", alternate = ["portrait"])
    val avatar: String,
    val gender: Int,
    @SerializedName(value = "nickname", alternate = ["name"])
    val name: String,
    @SerializedName(value = "status", alternate = ["statusVO"])
    val status: FriendStatus,
    @SerializedName(value = "uuid", alternate = ["uid"])
    val uuid: String,

    var bothFriend: Boolean? = false,
    var remark: String? = null,
    var dressUse: DressUseOther? = null
)
