package com.meta.box.data.model.conversation

import com.ly123.tes.mgs.quavonia.model.Message

/**
 * A page of local chat history: the oldest message shown so far (the next page is read from
 * before it), whether the last read succeeded, and whether the chat was cleared.
 */
data class LocalMessageInfo(
    var eldestMessage: Message? = null,
    var success: Boolean = false,
    var clean: Boolean = false,
)
