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
    val lastPlayGameName: String? = null,
    var isSelf: Boolean = false,
) {
    /** The name a result row shows (the search marks the keyword in it); a user without a nickname shows an empty name. */
    var displayName: CharSequence? = null
        get() = field ?: nickname.orEmpty()

    /** The 233 number as a result row shows it (an exact search for it marks it). */
    var displayMetaNumber: CharSequence? = null
        get() = field ?: "233号：${metaNumber.orEmpty()}"
}
