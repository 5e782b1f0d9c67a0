package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent

/**
 * The divider the chat list puts between earlier history and new messages. It is only shown,
 * never sent, so it encodes to no bytes.
 */
class HistoryDividerMessage : MessageContent() {
    override fun encode(): ByteArray = ByteArray(0)
}
