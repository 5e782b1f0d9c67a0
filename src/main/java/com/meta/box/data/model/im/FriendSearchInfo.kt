package com.meta.box.data.model.im

/**
 * A user found by searching friends: who it is, the game it plays, and whether both are
 * already friends.
 */
data class FriendSearchInfo(
    val uuid: String,
    val nickname: String? = null,
    val avatar: String? = null,
    val metaNumber: String? = null,
    val gamePackageName: String? = null,
    val bothFriend: Boolean = false,
)
