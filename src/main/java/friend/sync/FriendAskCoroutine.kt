/*
 * Passes the unread friend-request count from a FriendAskMessage to FriendBiz when invoked.
 */
package friend.sync

import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.cmd.FriendAskMessage

/**
 * 同步好友请求角标
 */
class FriendAskCoroutine(private val message: FriendAskMessage) {

    suspend operator fun invoke() {
        FriendBiz.syncUnreadAskCount(message.unreadAskCount)
    }
}
