package app.im

import com.ly123.tes.mgs.quavonia.model.Conversation

/**
 * 标记会话的消息为已读。
 * @param callback Function1<Boolean, Unit>? 结果回调
 * @param conversationType Conversation.ConversationType 会话类型
 * @param conversationId 用户 ID 或者群 ID
 */
suspend fun markMessageAsRead(
    callback: ((Boolean) -> Unit)?,
    conversationType: Conversation.ConversationType,
    conversationId: String
) {
    // The read mark runs even with a null callback, which is invoked without switching threads.
    val result = QuavoNiaManager.INSTANCE.markMessageAsRead(conversationType, conversationId)
    callback?.invoke(result)
}
