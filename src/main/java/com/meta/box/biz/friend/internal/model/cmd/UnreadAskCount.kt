package com.meta.box.biz.friend.internal.model.cmd

import json.SerializedName

/**
 * The count is read from either the count or the unread_ask_count key.
 */
data class UnreadAskCount(
    @SerializedName(value = "count", alternate = ["unread_ask_count"]) val count: Int
)
