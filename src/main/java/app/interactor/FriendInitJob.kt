/*
 * Stores the given friends list twice, first through saveFriends and then through the repository's
 * addFriends.
 */
package app.interactor

import com.meta.box.biz.friend.model.FriendInfo

class FriendInitJob(private val friendInteractor: FriendInteractor, private val friends: List<FriendInfo>) {

    suspend operator fun invoke() {
        friendInteractor.saveFriends(friends)
        friendInteractor.repository.addFriends(friends)
    }

}
