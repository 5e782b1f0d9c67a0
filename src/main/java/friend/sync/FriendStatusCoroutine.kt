/*
 * When invoked, passes the status update from a FriendStatusUpdateMessage straight to FriendBiz.
 */
package friend.sync

import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.cmd.FriendStatusUpdateMessage

/**
 * 好友状态更新
 */
class FriendStatusCoroutine(private val message: FriendStatusUpdateMessage) {

    suspend operator fun invoke() {
        FriendBiz.updateFriendStatus(message.userStatusUpdate)
    }
}
