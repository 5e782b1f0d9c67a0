/*
 * Rejects a friend request through FriendBiz and dismisses the notice on the main thread whatever
 * the outcome. It refreshes the float service only when the call returned data true.
 */
package app.interactor

import com.meta.box.biz.friend.FriendBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun disagreeFriendCoroutine(friendId: String, notice: DallaVelInteractor) = DisagreeFriendCoroutine(friendId, notice).run()

class DisagreeFriendCoroutine(
    private val friendId: String,
    private val notice: DallaVelInteractor
) {

    suspend fun run() {
        val invoke = FriendBiz.rejectFriendRequest(friendId)
        withContext(Dispatchers.Main) {
            notice.dismissNotice()
        }
        if (invoke.isSuccess && invoke.data == true) {
            // Unlike the accept path, this refresh runs outside withContext, on the caller's
            // dispatcher.
            notice.floatServiceLazy.value.refresh()
        }
    }

}
