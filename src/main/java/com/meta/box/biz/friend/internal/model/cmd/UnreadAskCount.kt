package com.meta.box.biz.friend.internal.model.cmd

import com.google.gson.annotations.SerializedName

/**
 * The count is read from either the count or the unread_ask_count key.
 */
data class UnreadAskCount(
    @SerializedName(value = "count", alternate = ["unread_ask_count"]) val count: Int
)
