package com.meta.box.ui.im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.ImInteractor
import com.ly123.tes.mgs.quavonia.IConnectStatusListener
import com.ly123.tes.mgs.quavonia.IConversationListener
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.MetaConversation
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.data.model.im.ImUpdateType
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The chat list: pages of private conversations from the IM client, the connection state, and
 * the rows to mark read when a conversation's unread status is cleared elsewhere.
 */
class ConversationListViewModel(
    private val metaRepository: MetaApiService,
    private val imInteractor: ImInteractor,
    private val accountInteractor: AccountInteractor,
) : ViewModel() {

    // first: true for a first page (replaces the list), false for a further page; second: the
    // page, null when loading failed.
    private val _conversations = MutableLiveData<Pair<Boolean, PageOfConversations?>>()
    val conversations: LiveData<Pair<Boolean, PageOfConversations?>> = _conversations

    private val _connected = MutableLiveData(QuavoNia.isConnected())
    val connected: LiveData<Boolean> = _connected

    // The conversation whose unread status was cleared: its type and target id.
    private val _syncReadStatus = MutableLiveData<Pair<Conversation.ConversationType, String>>()
    val syncReadStatus: LiveData<Pair<Conversation.ConversationType, String>> = _syncReadStatus

    private var lastId: String? = null
    private var loading = false
    // a refresh asked while a page loads (a message came meanwhile): run once that load ends
    private var refreshAgain = false

    private val connectListener = object : IConnectStatusListener {
        override fun onConnected() {
            _connected.postValue(true)
            refresh()
        }

        override fun onDisconnected(code: Int, errorMessage: String?) {
            _connected.postValue(false)
        }
    }

    // a conversation added or changed (a message came, one was read or deleted) reloads the list
    private val conversationListener = IConversationListener { refresh() }

    init {
        QuavoNia.registerConnectListener(connectListener)
        QuavoNia.registerConversationListener(conversationListener)
        EventBus.getDefault().register(this)
    }

    fun isLoggedIn() = accountInteractor.isLoggedInUser()

    fun refresh() {
        imInteractor.getUnReadCount()
        load(null)
    }

    fun loadMore() = load(lastId)

    private fun load(afterId: String?) {
        if (loading) {
            refreshAgain = refreshAgain || afterId == null
            return
        }
        loading = true
        val refresh = afterId == null
        viewModelScope.launch {
            var answered = false
            metaRepository.loadConversations(afterId) {
                answered = true
                val list = it.data ?: emptyList()
                lastId = list.lastOrNull()?.targetId ?: afterId
                _conversations.postValue(refresh to PageOfConversations(list, it.isEnd))
            }
            // The repository swallows failures without calling back.
            if (!answered) _conversations.postValue(refresh to null)
            loading = false
            if (refreshAgain) {
                refreshAgain = false
                load(null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(update: ImUpdate) = onImUpdate(this, update)

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        QuavoNia.unRegisterConnectListener(connectListener)
        QuavoNia.unregisterConversationListener(conversationListener)
        super.onCleared()
    }

    /** One page of the chat list and whether it is the last one. */
    data class PageOfConversations(val list: List<MetaConversation>, val isEnd: Boolean)

    companion object {
        /** A cleared unread status marks the row read; any other change reloads the list. */
        @JvmStatic
        fun onImUpdate(viewModel: ConversationListViewModel, update: ImUpdate) {
            if (update.updateType == ImUpdateType.CLEAR_UN_READ) {
                viewModel._syncReadStatus.value = update.conversationType to update.targetId
            } else if (update.updateType != ImUpdateType.GET_UN_READ_COUNT) {
                viewModel.refresh()
            }
        }
    }
}
