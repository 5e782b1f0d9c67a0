package app.interactor

import com.meta.box.biz.friend.model.FriendInfo

/** Puts the friends of a new friend list into the conversation cache, for chat and user cards (FragmentObserver3 kind 0, the host's friend-list observer). */
class FriendListUpdateSuspend(private val interactor: FriendInteractor, private val list: List<FriendInfo>) {

    suspend operator fun invoke() = FriendInteractor.putToConversationCache(interactor, list)
}
