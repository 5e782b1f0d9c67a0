/*
 * Sends an add-friend request and reports its progress through applyStateCallback. applyAddFriend
 * launches a coroutine in viewModelScope that dispatches Start, sends the parameters through
 * FriendBiz.repository, and then dispatches either Sucess or Failed.
 */
package com.meta.box.ui.im.friendapply

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import friend.sendAddFriendRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import friend.net.ResultResolver

class FriendApplyViewModel(private val metaRepository: MetaApiService) : ViewModel() {

    /**
     * message is a var on each constant, so a value set on Failed stays on that single shared
     * instance until the next failure overwrites it.
     */
    enum class ApplyState(var message: String? = "") {
        Start, Failed, Sucess,
    }

    fun applyAddFriend(friendId: String, gamePackageName: String = "", reason: String): Job {
        return viewModelScope.launch {
            dispatchState(ApplyState.Start)
            val repository = FriendBiz.repository
            val params = mapOf(
                "friendId" to friendId,
                "gamePackageName" to gamePackageName,
                "reason" to reason
            )
            val result = ResultResolver.resolve { sendAddFriendRequest(repository, params) }
            // Success needs both a successful result and data exactly equal to true. False or null
            // data counts as Failed, which carries the exception's message, and that message may
            // be null.
            val isSuccess =
                if (result.isSuccess && result.data == true) {
                    ApplyState.Sucess
                } else {
                    ApplyState.Failed.apply {
                        message = result.exception?.message
                    }
                }
            dispatchState(isSuccess)
        }
    }

    private fun dispatchState(state: ApplyState) {
        applyStateCallback.dispatchOnMainThread {
            invoke(state)
        }
    }

    val applyStateCallback = LifecycleCallback<(ApplyState) -> Unit>()

}
