package app.interactor

import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.event.FriendListUpdateEvent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import xiaofei.library.hermes.eventbus.HermesEventBus

/** Stores the friends of a new friend list as simple users, for chat and user cards. */
class FriendListUpdateSuspend(private val interactor: FriendInteractor, private val list: List<FriendInfo>) {

    suspend operator fun invoke() = interactor.saveFriends(list)

    companion object {
        /** The host process's friend-list observer: tells the other processes over Hermes, then stores the list. */
        @JvmStatic
        fun post(interactor: FriendInteractor, list: List<FriendInfo>) {
            HermesEventBus.getDefault().post(FriendListUpdateEvent(list))
            GlobalScope.launch { FriendListUpdateSuspend(interactor, list)() }
        }
    }
}
