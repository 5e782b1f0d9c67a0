/*
 * Marks all friend requests as read through FriendBiz, then refreshes the interactor's unread
 * request state asynchronously.
 */
package app.interactor

import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.DataResult
import kotlinx.coroutines.CoroutineScope

class MarkFriendRequestsReadContinuation(private val mInteractor: FriendInteractor) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val readResponse: DataResult<*> = FriendBiz.markAllFriendRequestsAsRead()
        // After a failed response, no refresh is requested.
        if (readResponse.isSuccess) {
            mInteractor.refreshFriendsUnreadRequestsAsync()
        }
    }
}
