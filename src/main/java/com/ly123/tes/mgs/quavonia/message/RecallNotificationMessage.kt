package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent

/**
 * The notice that takes a recalled message's place in the chat. It shows no text of its own, so
 * there is nothing to copy from it and it encodes to no bytes.
 */
class RecallNotificationMessage : MessageContent() {
    override fun encode(): ByteArray = ByteArray(0)
}
