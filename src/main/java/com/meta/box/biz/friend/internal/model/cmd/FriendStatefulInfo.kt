package com.meta.box.biz.friend.internal.model.cmd

import com.google.gson.annotations.SerializedName
import com.meta.box.biz.friend.internal.model.FriendStatus

/**
 * Carries only status and uuid, with the same alternate keys as FriendRelationInfo.
 */
data class FriendStatefulInfo(
    @SerializedName(value = "status", alternate = ["statusVO"])
    val status: FriendStatus,
    @SerializedName(value = "uuid", alternate = ["uid"])
    val uuid: String
)
