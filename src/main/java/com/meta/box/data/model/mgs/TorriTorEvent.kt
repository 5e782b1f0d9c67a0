/*
 * Mutable event tying a conversation target and its types to a type string and an optional data
 * payload.
 */
package com.meta.box.data.model.mgs

import com.ly123.tes.mgs.quavonia.model.Conversation
import com.ly123.tes.mgs.quavonia.model.Message

data class TorriTorEvent(
    var targetId: String,
    var conversationType: Conversation.ConversationType,
    var messageType: Message.MessageType,
    var type: String,
    var data: String? = null
)
