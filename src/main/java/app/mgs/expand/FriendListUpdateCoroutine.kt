/*
 * Fills the expanded friend tab's list adapter with the given friends, each wrapped as an
 * MgsFriendInfo.
 */
package app.mgs.expand

import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.im.MgsFriendInfo
import com.meta.box.ui.mgs.expand.MgsExpandFriendTabView

class FriendListUpdateCoroutine(
    view: MgsExpandFriendTabView,
    friends: java.util.ArrayList<FriendInfo>,
) {
    private val view = view
    private val friends = friends
    suspend fun start() {
        // setNewInstance receives a fresh mutable list, so the adapter's list is not the caller's
        // ArrayList.
        this.view.friendListAdapter.setNewInstance(this.friends.map { MgsFriendInfo(it) }.toMutableList())
    }
}
