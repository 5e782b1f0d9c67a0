/*
 * Fetches the friend list and, only when the fetch succeeded and returned at least one friend,
 * passes it to FriendBiz with true.
 */
package app.interactor

import com.meta.box.biz.friend.FriendBiz

class FriendHermesRegisterJob(
    private val friendInteractor: FriendInteractor
) {

    suspend fun run() {
        val result = friendInteractor.repository.getFriendList()
        val friendList = result.data
        if (result.isSuccess && !friendList.isNullOrEmpty()) {
            FriendBiz.notifyFriendListChanged(friendList, true)
        }
    }
}
