/*
 * Declares the contract for an instant-messaging client: SDK setup, login and logout, listing and
 * paging conversations, sending text, image, game-card and system messages, loading history,
 * unread counts, read and typing status, chat rooms, and listener registration. Most results come
 * back through callbacks or listener interfaces. getConversationList is the only suspend function
 * and returns its list directly. The interface itself enforces no call order, but it exposes
 * isSdkInitialized and isConnected so callers can check state before other calls. Each register
 * method has a matching unregister that takes the same listener object, so callers must keep that
 * reference to remove it later.
 */
package com.ly123.tes.mgs.quavonia

import android.app.Application
import android.net.Uri
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.message.MetaConversation
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.MessageContent
import com.ly123.tes.mgs.quavonia.model.PagingResult
import com.ly123.tes.mgs.quavonia.model.UserInfo

interface IM {
    /**
     * Only application and appKey are required, since serverUrl defaults to null and isDebug to
     * false.
     */
    fun initSdk(application: Application, appKey: String, serverUrl: String? = null, isDebug: Boolean = false)
    fun registerMessageType(messageTypes: List<Class<out MessageContent>>)
    /**
     * Being suspend, this must be called from a coroutine, unlike the callback-based methods
     * around it.
     */
    suspend fun getConversationList(type: Conversation.ConversationType): List<MetaConversation>
    /**
     * The Boolean callback reports the outcome and may be left null when the caller does not need
     * it.
     */
    fun clearMessages(type: Conversation.ConversationType, targetId: String, callback: ((Boolean) -> Unit)? = null)

    /**
     * This is the paged variant of getConversationList: key and pageSize shape the request, and
     * the result arrives wrapped in PagingResult through ValueCallback instead of by suspending.
     */
    fun getConversationListByPage(
        key: String,
        pageSize: Int,
        type: Conversation.ConversationType,
        callback: ValueCallback<PagingResult<List<MetaConversation>>>
    )

    fun removeConversation(
        type: Conversation.ConversationType,
        targetId: String,
        callback: ((Boolean) -> Unit)? = null,
    )

    fun getConversationTop(type: Conversation.ConversationType, targetId: String, callback: ((Boolean) -> Unit)? = null)

    fun deleteMessages(
        targetId: String,
        messageUid: String,
        callback: ((Boolean) -> Unit)? = null,
    )

    /**
     * Takes several image uris in one call and reports progress and result through
     * ISendMediaMessageListener; original is passed through as a flag.
     */
    fun sendImages(
        type: Conversation.ConversationType,
        targetId: String,
        uris: ArrayList<Uri>,
        original: Boolean,
        senderInfo: UserInfo,
        sendListener: ISendMediaMessageListener,
    )

    /**
     * oldestMessageId is nullable, and the delivered list is typed nullable, so listeners must
     * handle a null result.
     */
    fun getHistoryMessages(
        targetId: String,
        type: Conversation.ConversationType,
        oldestMessageId: String?,
        count: Int,
        listener: IResultListener<List<Message>?>,
    )

    fun insertIncomingMessage(
        targetId: String,
        senderId: String,
        type: Conversation.ConversationType,
        content: String,
        callback: ISendSystemMessageListener? = null,
    )

    /**
     * Unlike getHistoryMessages, the anchor here is a whole Message rather than an id, and it may
     * also be null.
     */
    fun getRemoteHistoryMessages(
        targetId: String,
        type: Conversation.ConversationType,
        message: Message?,
        count: Int,
        listener: IResultListener<List<Message>?>,
    )

    /**
     * needResend and removeResendMessage are both keyed by messageUid.
     */
    fun needResend(messageUid: String): Boolean

    fun removeResendMessage(messageUid: String)

    fun isConnected(): Boolean

    fun getUnReadCount(type: Conversation.ConversationType, targetId: String, callback: (Int) -> Unit)

    /**
     * This overload takes no conversation, whereas the one above is scoped by type and targetId.
     */
    fun getUnReadCount(callback: (Int) -> Unit)

    fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String, callback: (Boolean) -> Unit)

    /**
     * name is optional and defaults to null.
     */
    fun login (userId: String, token: String, name: String? = null)
    fun logout()
    fun sendTextMessage(
        targetId: String,
        senderId: String,
        type: Conversation.ConversationType,
        content: String,
        extra: String,
        senderInfo: UserInfo,
        sendListener: ISendTextMessageListener,
    )

    /**
     * Sends an already built Message rather than assembling one from separate fields the way
     * sendTextMessage does.
     */
    fun sendMessage(message: Message, sendListener: ISendTextMessageListener)

    fun sendImageMessage(message: Message, listener: ISendMediaMessageListener)

    fun sendReadReceiptMessage(type: Conversation.ConversationType, targetId: String)
    fun sendTypingStatus(type: Conversation.ConversationType, targetId: String, messageType: Message.MessageType)
    /**
     * There are two separate register and unregister pairs for IConnectStatusListener, so a
     * listener must be removed through the same pair it was added with.
     */
    fun registerImConnectListener(connectListener: IConnectStatusListener)
    fun unRegisterImConnectListener(connectListener: IConnectStatusListener)
    fun registerConnectListener(connectListener: IConnectStatusListener)
    fun unRegisterConnectListener(connectListener: IConnectStatusListener)
    fun registerImMessageListener(messageListener: ImMessageListener)
    fun unRegisterImMessageListener(messageListener: ImMessageListener)

    fun registerUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener)
    fun unregisterUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener)

    fun registerTypingStatusListener(typingStatusListener: ITypingStatusListener)
    fun unRegisterTypingStatusListener(typingStatusListener: ITypingStatusListener)

    fun setMessageReceivedStatus(messageUid: String, status: Message.ReceivedStatus, callback: (Boolean) -> Unit)

    fun setConversationToTop(
            type: Conversation.ConversationType,
            targetId: String,
            top: Boolean,
            callback: (Boolean) -> Unit
    )

    fun registerCommandMessageListener(listener: ICommandMessageListener)

    fun unregisterCommandMessageListener(listener: ICommandMessageListener)

    /**
     * uidList is a single String, and the callback receives the resulting Message together with a
     * success flag.
     */
    fun sendRemoteInformationMessage(
            targetId: String,
            senderId: String,
            type: Conversation.ConversationType,
            uidList: String,
            callback: (Message, Boolean) -> Unit
    )

    /**
     * The card is described by GameCardMessage.GameCardInfo, the data class that GameCardMessage
     * serializes to JSON.
     */
    fun sendGameCardMessage(
        targetId: String,
        type: Conversation.ConversationType,
        cardInfo: GameCardMessage.GameCardInfo,
        sendListener: ISendTextMessageListener,
    )

    fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, timestamp: Long, callback: (Boolean) -> Unit)

    fun registerConversationListener(conversationListener: IConversationListener)

    fun unregisterConversationListener(conversationListener: IConversationListener)

    /**
     * count defaults to 50 and the callback is optional.
     */
    fun joinChatRoom(chatRoomId: String, count: Int = 50, callback: ((Boolean) -> Unit)? = null)

    fun quitChatRoom(chatRoomId: String)

    fun getDeltaTime(): Long

    fun isSdkInitialized(): Boolean
}
