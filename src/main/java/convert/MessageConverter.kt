package convert

import android.net.Uri
import com.ly123.tes.mgs.quavonia.QuavoNia
import com.ly123.tes.mgs.quavonia.message.CommandMessage
import com.ly123.tes.mgs.quavonia.message.ImageMessage
import com.ly123.tes.mgs.quavonia.message.TextMessage
import com.ly123.tes.mgs.quavonia.message.UnknownMessage
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.ly123.tes.mgs.quavonia.model.MessageContent
import com.ly123.tes.mgs.quavonia.model.UserInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Turns the app's message contents into IM messages and back. Every content travels as the IM's
 * custom body: {"type": content class name, "content": its encode() text, "user": sender info}; a
 * type not registered (QuavoNia.registerMessageType) comes back as UnknownMessage.
 */
object MessageConverter {
    /** Content classes by name; each has a constructor taking the encoded bytes. */
    val messageTypes = ConcurrentHashMap<String, Class<out MessageContent>>().apply {
        put(CommandMessage::class.java.simpleName, CommandMessage::class.java)
    }

    fun register(type: Class<out MessageContent>) {
        messageTypes[type.simpleName] = type
    }

    /** The IM message that carries content. */
    @JvmStatic
    fun toTimMessage(content: MessageContent): V2TIMMessage {
        val json = JSONObject()
        json.put("type", content.javaClass.simpleName)
        json.put("content", String(content.encode() ?: ByteArray(0), Charsets.UTF_8))
        content.userInfo?.let {
            json.put("user", JSONObject().put("id", it.userId).put("name", it.name).put("portrait", it.portraitUri?.toString()))
        }
        return V2TIMManager.getMessageManager().createCustomMessage(json.toString().toByteArray(Charsets.UTF_8))
    }

    /** The app's message for an IM message as the logged-in user sees it; null when it carries no content. */
    @JvmStatic
    fun convert(message: V2TIMMessage): Message? {
        val data = message.customElem?.data ?: return null
        val json = runCatching { JSONObject(String(data, Charsets.UTF_8)) }.getOrNull() ?: return null
        val bytes = json.optString("content").toByteArray(Charsets.UTF_8)
        val type = messageTypes[json.optString("type")]
        val content: MessageContent = if (type == null) UnknownMessage(bytes) else
            runCatching { type.getConstructor(ByteArray::class.java).newInstance(bytes) }.getOrElse { UnknownMessage(bytes) }
        json.optJSONObject("user")?.let {
            content.userInfo = UserInfo(it.optString("id"), it.optString("name").takeIf { n -> n.isNotEmpty() },
                it.optString("portrait").takeIf { p -> p.isNotEmpty() }?.let { p -> Uri.parse(p) })
        }
        val groupId = message.groupID
        return Message().apply {
            messageId = message.msgID
            targetId = message.userID ?: groupId
            conversationType = when {
                groupId == null -> Conversation.ConversationType.PRIVATE
                QuavoNia.isChatRoom(groupId) -> Conversation.ConversationType.CHATROOM
                else -> Conversation.ConversationType.GROUP
            }
            senderUserId = message.sender
            messageDirection = if (message.isSelf) Message.MessageDirection.SEND else Message.MessageDirection.RECEIVE
            sentStatus = when (message.status) {
                V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> Message.SentStatus.SENDING
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> Message.SentStatus.FAILED
                else -> if (message.isSelf && message.isPeerRead) Message.SentStatus.READ else Message.SentStatus.SENT
            }
            receivedStatus = if (message.isRead) Message.ReceivedStatus.READ else Message.ReceivedStatus.UNREAD
            sentTime = message.timestamp * 1000
            messageType = when (content) {
                is TextMessage -> Message.MessageType.TXT
                is ImageMessage -> Message.MessageType.IMAGE
                else -> Message.MessageType.UNKNOWN
            }
            this.content = content
        }
    }
}
