package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.MessageContent

/**
 * One row of the conversation list: who it is with, the latest message's content and time, the
 * unread count, and whether it is pinned.
 */
data class MetaConversation(
    val conversationType: Conversation.ConversationType,
    val targetId: String,
    var messageContent: MessageContent? = null,
    var sentTime: Long? = null,
    var unReadMessageCount: Int = 0,
    var isTop: Boolean? = false,
)

/** Marks every message of the conversation as read in the list row. */
fun MetaConversation.clearUnRead() {
    unReadMessageCount = 0
}
