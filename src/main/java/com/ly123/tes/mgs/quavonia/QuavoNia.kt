package com.ly123.tes.mgs.quavonia

import android.app.Application
import android.net.Uri
import app.im.ConnectStatusDispatcher
import app.im.DeleteMessage
import app.im.QuavoNiaManager
import app.im.markMessageAsRead
import com.ly123.tes.mgs.quavonia.message.CommandMessage
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.message.InformationNotificationMessage
import com.ly123.tes.mgs.quavonia.message.MetaConversation
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.MessageContent
import com.ly123.tes.mgs.quavonia.model.PagingResult
import com.ly123.tes.mgs.quavonia.model.SentMessageErrorCode
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import convert.MessageConverter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import typing.MetaTypingListeners
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The app's IM client over the Tencent IM SDK (V2TIM): conversations and messages of the logged-in
 * user, listeners registered in QuavoNiaManager's lists, chat rooms as IM groups.
 */
object QuavoNia : IM {
    @Volatile
    private var sdkInitialized = false
    private val chatRoomIds: MutableSet<String> = Collections.synchronizedSet(HashSet())
    /** Messages whose sending failed, by message id, until they are sent again or dropped. */
    private val resendMessageIds: MutableSet<String> = Collections.synchronizedSet(HashSet())

    init {
        MessageConverter.register(GameCardMessage::class.java)
    }

    fun isChatRoom(groupId: String): Boolean = chatRoomIds.contains(groupId)

    override fun initSdk(application: Application, appKey: String, serverUrl: String?, isDebug: Boolean) {
        if (sdkInitialized) return
        val config = V2TIMSDKConfig()
        config.logLevel = if (isDebug) V2TIMSDKConfig.V2TIM_LOG_DEBUG else V2TIMSDKConfig.V2TIM_LOG_NONE
        V2TIMManager.getInstance().initSDK(application, appKey.toIntOrNull() ?: 0, config)
        V2TIMManager.getInstance().addIMSDKListener(QuavoNiaManager.connectListenerHolder.value as V2TIMSDKListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(QuavoNiaManager.conversationListenerHolder.value as V2TIMAdvancedMsgListener)
        V2TIMManager.getConversationManager().addConversationListener(QuavoNiaManager.unreadListenerHolder.value as V2TIMConversationListener)
        sdkInitialized = true
    }

    override fun isSdkInitialized(): Boolean = sdkInitialized

    override fun registerMessageType(messageTypes: List<Class<out MessageContent>>) {
        messageTypes.forEach { MessageConverter.register(it) }
    }

    private fun conversationId(type: Conversation.ConversationType, targetId: String): String =
        if (type == Conversation.ConversationType.PRIVATE) "c2c_$targetId" else "group_$targetId"

    private fun toMetaConversation(conversation: V2TIMConversation): MetaConversation? {
        val last = conversation.lastMessage?.let { MessageConverter.convert(it) }
        val groupId = conversation.groupID
        val type = when {
            groupId == null -> Conversation.ConversationType.PRIVATE
            isChatRoom(groupId) -> Conversation.ConversationType.CHATROOM
            else -> Conversation.ConversationType.GROUP
        }
        return MetaConversation(
            type, conversation.userID ?: groupId ?: return null, last?.content, last?.sentTime,
            conversation.unreadCount, conversation.isPinned
        )
    }

    private suspend fun allConversations(type: Conversation.ConversationType): List<MetaConversation> {
        val result = mutableListOf<MetaConversation>()
        var seq = 0L
        while (true) {
            val page = suspendCoroutine<V2TIMConversationResult?> { cont ->
                V2TIMManager.getConversationManager().getConversationList(seq, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(t: V2TIMConversationResult) = cont.resume(t)
                    override fun onError(code: Int, desc: String?) = cont.resume(null)
                })
            } ?: break
            page.conversationList.mapNotNullTo(result) { c -> toMetaConversation(c)?.takeIf { it.conversationType == type } }
            if (page.isFinished) break
            seq = page.nextSeq
        }
        return result
    }

    override suspend fun getConversationList(type: Conversation.ConversationType): List<MetaConversation> = allConversations(type)

    /** The page after the conversation whose target is key (from the start when key is empty). */
    override fun getConversationListByPage(key: String, pageSize: Int, type: Conversation.ConversationType,
                                           callback: ValueCallback<PagingResult<List<MetaConversation>>>) {
        GlobalScope.launch {
            val all = allConversations(type)
            val start = if (key.isEmpty()) 0 else all.indexOfFirst { it.targetId == key } + 1
            val end = minOf(all.size, start + pageSize)
            callback.onSuccess(PagingResult(all.subList(start, end).toList(), end >= all.size))
        }
    }

    private fun callbackOf(callback: ((Boolean) -> Unit)?) = object : V2TIMCallback {
        override fun onSuccess() {
            callback?.invoke(true)
        }

        override fun onError(code: Int, desc: String?) {
            callback?.invoke(false)
        }
    }

    override fun clearMessages(type: Conversation.ConversationType, targetId: String, callback: ((Boolean) -> Unit)?) {
        if (type == Conversation.ConversationType.PRIVATE) {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(targetId, callbackOf(callback))
        } else {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(targetId, callbackOf(callback))
        }
    }

    override fun removeConversation(type: Conversation.ConversationType, targetId: String, callback: ((Boolean) -> Unit)?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId(type, targetId), callbackOf(callback))
    }

    override fun getConversationTop(type: Conversation.ConversationType, targetId: String, callback: ((Boolean) -> Unit)?) {
        V2TIMManager.getConversationManager().getConversation(conversationId(type, targetId), object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) {
                callback?.invoke(t.isPinned)
            }

            override fun onError(code: Int, desc: String?) {
                callback?.invoke(false)
            }
        })
    }

    override fun deleteMessages(targetId: String, messageUid: String, callback: ((Boolean) -> Unit)?) {
        GlobalScope.launch { DeleteMessage.deleteMessage(messageUid, callback) }
    }

    override fun sendImages(type: Conversation.ConversationType, targetId: String, uris: ArrayList<Uri>, original: Boolean,
                            senderInfo: UserInfo, sendListener: ISendMediaMessageListener) {
        for (uri in uris) {
            val content = ImageMessage.obtain(uri, uri, original)
            content.userInfo = senderInfo
            val message = Message.obtain(targetId, type, content)
            message.senderUserId = senderInfo.userId
            message.messageType = Message.MessageType.IMAGE
            sendImageMessage(message, sendListener)
        }
    }

    override fun getHistoryMessages(targetId: String, type: Conversation.ConversationType, oldestMessageId: String?, count: Int,
                                    listener: IResultListener<List<Message>?>) {
        GlobalScope.launch { app.im.getHistoryMessages(type, targetId, count, oldestMessageId?.takeIf { it.isNotEmpty() }, listener) }
    }

    /** Keeps a notice (content) in the local chat as if senderId had sent it; nothing goes out. */
    override fun insertIncomingMessage(targetId: String, senderId: String, type: Conversation.ConversationType, content: String,
                                       callback: ISendSystemMessageListener?) {
        val timMessage = MessageConverter.toTimMessage(InformationNotificationMessage.obtain(content))
        val answer = object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage) {
                MessageConverter.convert(t)?.let { callback?.onSuccess(it) }
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onError(code, desc)
            }
        }
        if (type == Conversation.ConversationType.PRIVATE) {
            V2TIMManager.getMessageManager().insertC2CMessageToLocalStorage(timMessage, targetId, senderId, answer)
        } else {
            V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(timMessage, targetId, senderId, answer)
        }
    }

    override fun getRemoteHistoryMessages(targetId: String, type: Conversation.ConversationType, message: Message?, count: Int,
                                          listener: IResultListener<List<Message>?>) {
        GlobalScope.launch { app.im.getRemoteHistoryMessages(type, targetId, count, message?.messageId, listener) }
    }

    override fun needResend(messageUid: String): Boolean = resendMessageIds.contains(messageUid)

    override fun removeResendMessage(messageUid: String) {
        resendMessageIds.remove(messageUid)
    }

    override fun isConnected(): Boolean = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    override fun getUnReadCount(type: Conversation.ConversationType, targetId: String, callback: (Int) -> Unit) {
        V2TIMManager.getConversationManager().getConversation(conversationId(type, targetId), object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(t: V2TIMConversation) = callback(t.unreadCount)
            override fun onError(code: Int, desc: String?) = callback(0)
        })
    }

    override fun getUnReadCount(callback: (Int) -> Unit) {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(t: Long) = callback(t.toInt())
            override fun onError(code: Int, desc: String?) = callback(0)
        })
    }

    override fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String, callback: (Boolean) -> Unit) {
        GlobalScope.launch { markMessageAsRead(callback, type, targetId) }
    }

    /**
     * Signs in to the IM as name, the user's own id (userId is the app-wide key the callers pass
     * first); without a name, as userId. The outcome goes to the connect listeners.
     */
    override fun login(userId: String, token: String, name: String?) {
        V2TIMManager.getInstance().login(name ?: userId, token, ConnectStatusDispatcher())
    }

    override fun logout() {
        V2TIMManager.getInstance().logout(null)
    }

    override fun sendTextMessage(targetId: String, senderId: String, type: Conversation.ConversationType, content: String, extra: String,
                                 senderInfo: UserInfo, sendListener: ISendTextMessageListener) {
        val text = TextMessage.obtain(content)
        text.extra = extra
        text.userInfo = senderInfo
        val message = Message.obtain(targetId, type, text)
        message.senderUserId = senderId
        message.messageType = Message.MessageType.TXT
        sendMessage(message, sendListener)
    }

    /** Sends message as it is; on success the message carries the IM's id, time and the SENT state. */
    private fun send(message: Message, onlineUserOnly: Boolean, onProgress: (Int) -> Unit, onDone: (Int, String?) -> Unit) {
        val timMessage = MessageConverter.toTimMessage(message.content)
        val private = message.conversationType == Conversation.ConversationType.PRIVATE
        val oldId = message.messageId
        V2TIMManager.getMessageManager().sendMessage(
            timMessage, if (private) message.targetId else null, if (private) null else message.targetId, 0, onlineUserOnly, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) = onProgress(progress)

                override fun onSuccess(t: V2TIMMessage) {
                    oldId?.let { resendMessageIds.remove(it) }
                    message.messageId = t.msgID
                    message.senderUserId = t.sender
                    message.sentTime = t.timestamp * 1000
                    message.sentStatus = Message.SentStatus.SENT
                    message.messageDirection = Message.MessageDirection.SEND
                    onDone(0, null)
                }

                override fun onError(code: Int, desc: String?) {
                    message.sentStatus = Message.SentStatus.FAILED
                    oldId?.let { resendMessageIds.add(it) }
                    onDone(code, desc)
                }
            })
    }

    override fun sendMessage(message: Message, sendListener: ISendTextMessageListener) {
        send(message, false, {}) { code, desc ->
            if (code == 0) sendListener.onSuccess(message) else sendListener.onError(message, code, desc)
        }
    }

    override fun sendImageMessage(message: Message, listener: ISendMediaMessageListener) {
        listener.onStartSend(message)
        send(message, false, { listener.onSend(message, it) }) { code, desc ->
            if (code == 0) {
                (message.content as? ImageMessage)?.let { if (it.remoteUri == null) it.remoteUri = it.localUri }
                listener.onSuccess(message)
            } else {
                listener.onSendError(message, if (isConnected()) SentMessageErrorCode.UNKNOWN else SentMessageErrorCode.NOT_CONNECTED, desc)
            }
        }
    }

    override fun sendReadReceiptMessage(type: Conversation.ConversationType, targetId: String) {
        if (type == Conversation.ConversationType.PRIVATE) V2TIMManager.getMessageManager().markC2CMessageAsRead(targetId, callbackOf(null))
    }

    /** Tells the other user what kind of message is being typed; online only, kept nowhere. */
    override fun sendTypingStatus(type: Conversation.ConversationType, targetId: String, messageType: Message.MessageType) {
        if (type != Conversation.ConversationType.PRIVATE) return
        send(Message.obtain(targetId, type, CommandMessage.obtain("typing", messageType.name)), true, {}) { _, _ -> }
    }

    override fun registerImConnectListener(connectListener: IConnectStatusListener) {
        QuavoNiaManager.sdkConnectListeners.add(connectListener)
    }

    override fun unRegisterImConnectListener(connectListener: IConnectStatusListener) {
        QuavoNiaManager.sdkConnectListeners.remove(connectListener)
    }

    override fun registerConnectListener(connectListener: IConnectStatusListener) {
        QuavoNiaManager.connectStatusListeners.add(connectListener)
    }

    override fun unRegisterConnectListener(connectListener: IConnectStatusListener) {
        QuavoNiaManager.connectStatusListeners.remove(connectListener)
    }

    override fun registerImMessageListener(messageListener: ImMessageListener) {
        QuavoNiaManager.imMessageListeners.add(messageListener)
    }

    override fun unRegisterImMessageListener(messageListener: ImMessageListener) {
        QuavoNiaManager.imMessageListeners.remove(messageListener)
    }

    override fun registerUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener) {
        QuavoNiaManager.unreadCountListeners.add(listener)
    }

    override fun unregisterUnreadMessageCountChangedListener(listener: IUnreadMessageCountChangedListener) {
        QuavoNiaManager.unreadCountListeners.remove(listener)
    }

    override fun registerTypingStatusListener(typingStatusListener: ITypingStatusListener) {
        MetaTypingListeners.listeners.addIfAbsent(typingStatusListener)
    }

    override fun unRegisterTypingStatusListener(typingStatusListener: ITypingStatusListener) {
        MetaTypingListeners.listeners.remove(typingStatusListener)
    }

    /** Only READ can be set: it marks the message's conversation read up to now. */
    override fun setMessageReceivedStatus(messageUid: String, status: Message.ReceivedStatus, callback: (Boolean) -> Unit) {
        GlobalScope.launch {
            val message = QuavoNiaManager.INSTANCE.findMessage(messageUid)
            if (message == null || status != Message.ReceivedStatus.READ) {
                callback(false)
                return@launch
            }
            val private = message.groupID == null
            markMessageAsRead(callback, if (private) Conversation.ConversationType.PRIVATE else Conversation.ConversationType.GROUP,
                message.userID ?: message.groupID)
        }
    }

    override fun setConversationToTop(type: Conversation.ConversationType, targetId: String, top: Boolean, callback: (Boolean) -> Unit) {
        V2TIMManager.getConversationManager().pinConversation(conversationId(type, targetId), top, callbackOf(callback))
    }

    override fun registerCommandMessageListener(listener: ICommandMessageListener) {
        QuavoNiaManager.commandListeners.add(listener)
    }

    override fun unregisterCommandMessageListener(listener: ICommandMessageListener) {
        QuavoNiaManager.commandListeners.remove(listener)
    }

    /** Sends uidList (the notice text) as a notice message from senderId. */
    override fun sendRemoteInformationMessage(targetId: String, senderId: String, type: Conversation.ConversationType, uidList: String,
                                              callback: (Message, Boolean) -> Unit) {
        val message = Message.obtain(targetId, type, InformationNotificationMessage.obtain(uidList))
        message.senderUserId = senderId
        send(message, false, {}) { code, _ -> callback(message, code == 0) }
    }

    override fun sendGameCardMessage(targetId: String, type: Conversation.ConversationType, cardInfo: GameCardMessage.GameCardInfo,
                                     sendListener: ISendTextMessageListener) {
        sendMessage(Message.obtain(targetId, type, GameCardMessage.obtain(cardInfo)), sendListener)
    }

    /** The IM marks a whole conversation read; timestamp is not needed for that. */
    override fun syncConversationReadStatus(type: Conversation.ConversationType, targetId: String, timestamp: Long, callback: (Boolean) -> Unit) {
        GlobalScope.launch { markMessageAsRead(callback, type, targetId) }
    }

    override fun registerConversationListener(conversationListener: IConversationListener) {
        QuavoNiaManager.conversationListeners.add(conversationListener)
    }

    override fun unregisterConversationListener(conversationListener: IConversationListener) {
        QuavoNiaManager.conversationListeners.remove(conversationListener)
    }

    /** A chat room is an IM group that the user joins; count (history to fetch) is up to the caller. */
    override fun joinChatRoom(chatRoomId: String, count: Int, callback: ((Boolean) -> Unit)?) {
        V2TIMManager.getInstance().joinGroup(chatRoomId, null, object : V2TIMCallback {
            override fun onSuccess() {
                chatRoomIds.add(chatRoomId)
                callback?.invoke(true)
            }

            override fun onError(code: Int, desc: String?) {
                callback?.invoke(false)
            }
        })
    }

    override fun quitChatRoom(chatRoomId: String) {
        chatRoomIds.remove(chatRoomId)
        V2TIMManager.getInstance().quitGroup(chatRoomId, null)
    }

    /** How far the IM server's clock is ahead of this device's, in ms. */
    override fun getDeltaTime(): Long = V2TIMManager.getInstance().serverTime * 1000 - System.currentTimeMillis()
}
