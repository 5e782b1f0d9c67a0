/*
 * Holds three non-null strings: a portrait, a nickname and a uid.
 */
package com.meta.box.data.model

data class SendFriendAskData(
    val portrait: String,
    val nickname: String,
    val uid: String,
)
