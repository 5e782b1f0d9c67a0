package com.meta.box.data.model.im

import com.meta.box.biz.friend.model.FriendInfo

/** A friend row of the in-game friend tab, with whether (and when) the player last invited them. */
data class MgsFriendInfo(val friendInfo: FriendInfo) {
    var clickedInvited: Boolean = false
    var lastInviteTime: Long = 0L
}
