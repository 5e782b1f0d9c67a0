/*
 * Fetches a page of older messages from the server for a private or group conversation. It follows
 * the same steps as the local fetch, except for the cloud get type. The option carries the target,
 * the page size and an optional anchor found by QuavoNiaManager's message lookup, and the result
 * or error reaches the listener on the main thread.
 */
package app.im

import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取远程历史消息
 * @param conversationType Conversation.ConversationType 会话类型
 * @param conversationId String 用户 ID 或者群 ID
 * @param count Int 拉取的消息个数
 * @param lastMessageId String? 指定从该消息 ID 之前的消息列表开始拉取
 * @param listener IResultListener
 */
suspend fun getRemoteHistoryMessages(
    conversationType: Conversation.ConversationType,
    conversationId: String,
    count: Int,
    lastMessageId: String?,
    listener: IResultListener<List<Message>?>
) {
    val option = V2TIMMessageListGetOption()
    if (conversationType === Conversation.ConversationType.PRIVATE) {
        option.userID = conversationId
    } else {
        option.groupID = conversationId
    }
    option.count = count
    option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
    val msg = lastMessageId?.let { QuavoNiaManager.INSTANCE.findMessage(it) }
    option.lastMsg = msg
    try {
        val resultList = QuavoNiaManager.INSTANCE.getHistoryMessages2(option)
        withContext(Dispatchers.Main) {
            listener.onSuccess(resultList)
        }
    } catch (e: Exception) {
        // Any Exception is reported by its message, which may be null.
        withContext(Dispatchers.Main) {
            listener.onError(e.message)
        }
    }
}
