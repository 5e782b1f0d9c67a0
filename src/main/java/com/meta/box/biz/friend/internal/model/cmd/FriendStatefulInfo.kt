package com.meta.box.biz.friend.internal.model.cmd

import json.SerializedName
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
