/*
 * Backs the private-chat settings screen: it loads a friend's profile, removes a friend, sets and
 * reads the conversation's pinned state and clears its messages. Profile loads and removals report
 * through chatSettingLiveData, emitting Start first and then a result state. Pin changes and
 * message clearing report ImUpdate values from ImInteractor callbacks to imUpdateLiveData. The
 * pinned state read from QuavoNia goes to messageToTopCallback.
 */
package com.meta.box.ui.im.chatsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.util.extension.LifecycleCallback
import com.meta.box.util.extension.dispatchOnMainThread
import api.MetaApiService
import app.interactor.BooleanCallbackLambda
import app.interactor.FriendInteractor
import app.interactor.ImInteractor
import kotlinx.coroutines.launch

class ChatSettingViewModel(
    private val iMetaRepository: MetaApiService,
    private val imInteractor: ImInteractor,
    private val friendInteractor: FriendInteractor
) : ViewModel() {

    private val _chatSettingLiveData = MutableLiveData<ChatSettingState>()
    val chatSettingLiveData: LiveData<ChatSettingState> get() = _chatSettingLiveData
    val messageToTopCallback = LifecycleCallback<(Boolean) -> Unit>()
    private fun dispathcChatSetCallback(chatSettingState: ChatSettingState) {
        _chatSettingLiveData.value = chatSettingState
    }

    /**
     * Called only from removeFriend, after the server has confirmed the removal; it hands the uuid
     * and the PRIVATE type to ImInteractor.deleteFriend.
     */
    private suspend fun recoverChatSetting(uuid: String) =
        imInteractor.deleteFriend(uuid, Conversation.ConversationType.PRIVATE)

    fun getUserInfo(uuid: String?) = viewModelScope.launch {
        // A null or blank uuid returns at once, so no Start is emitted.
        if (uuid.isNullOrBlank()) return@launch
        dispathcChatSetCallback(ChatSettingState.Start)
        val userInfoFromRemote = iMetaRepository.getFriendInfo(uuid)
        val data = userInfoFromRemote.data
        // A success flag alone is not enough: the payload must exist and have a non-blank uuid,
        // otherwise the response message is reported as a failure.
        if (userInfoFromRemote.isSuccess && data != null && data.uuid.isNotBlank()) {
            dispathcChatSetCallback(ChatSettingState.GetUserInfoSuccess.also { it.friendInfo = data })
        } else {
            dispathcChatSetCallback(ChatSettingState.GetUserInfoFailed.also { it.message = userInfoFromRemote.message })
        }
    }

    /**
     * The result arrives as an ImUpdate in the callback and is posted, not assigned, because this
     * code does not know which thread the callback runs on.
     */
    fun conersationToTop(uuid: String, isTop: Boolean) = viewModelScope.launch {
        imInteractor.refreshConversation(
            Conversation.ConversationType.PRIVATE, uuid, isTop,
            callback = {
                _imUpdateLiveData.postValue(it)
            })
    }

    fun getConversationTopState(uuid: String) = viewModelScope.launch {
        QuavoNia.getConversationTop(
            Conversation.ConversationType.PRIVATE, uuid,
            BooleanCallbackLambda { result ->
                messageToTopCallback.dispatchOnMainThread {
                    invoke(result)
                }
            })
    }

    private val _imUpdateLiveData = MutableLiveData<ImUpdate>()
    val imUpdateLiveData: LiveData<ImUpdate> get() = _imUpdateLiveData

    fun clearMessages(uuid: String) = viewModelScope.launch {
        imInteractor.deleteMessages(Conversation.ConversationType.PRIVATE, uuid) {
            _imUpdateLiveData.postValue(it)
        }
    }

    fun removeFriend(uuid: String) = viewModelScope.launch {
        dispathcChatSetCallback(ChatSettingState.Start)
        val removeFriendResult = FriendBiz.deleteFriend(uuid)
        // A failed call and a successful call whose data is not true both count as failure; the
        // message becomes an empty string when no exception is attached.
        if (!removeFriendResult.isSuccess || removeFriendResult.data != true) {
            dispathcChatSetCallback(ChatSettingState.Failed.also { it.message = removeFriendResult.exception?.message.orEmpty() })
            return@launch
        }
        // This runs only after a confirmed removal: first the friend list is refreshed, then the
        // conversation is handled, and only then is DeleteFriendSuccess reported.
        friendInteractor.refreshFriendsAsync()
        recoverChatSetting(uuid)
        dispathcChatSetCallback(ChatSettingState.DeleteFriendSuccess)
    }

    enum class ChatSettingState {
        Start,
        Failed,
        DeleteFriendSuccess,
        GetUserInfoSuccess,
        GetUserInfoFailed;

        /**
         * Each enum constant is a single shared instance, so these fields keep the last value
         * written until the next emission of that constant overwrites them.
         */
        @JvmField var message: String? = ""
        @JvmField var friendInfo: FriendInfo? = null
    }
}
