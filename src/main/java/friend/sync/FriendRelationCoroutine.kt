/*
 * When invoked, adds the friend carried in the relation-update message through FriendBiz; it does
 * nothing if the message has no user info.
 */
package friend.sync

import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.internal.model.cmd.FriendRelationUpdateMessage

/**
 * 好友关系更新
 */
class FriendRelationCoroutine(private val message: FriendRelationUpdateMessage) {

    suspend operator fun invoke() {
        message.userInfoUpdate?.let {
            FriendBiz.addFriend(it)
        }
    }
}
