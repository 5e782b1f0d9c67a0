package com.meta.box.data.model.event

import com.ly123.tes.mgs.quavonia.model.Message

/** Upload progress (0-100) of a media message being sent, for the chat to show. */
class OnReceiveMessageProgressEvent {
    var message: Message? = null
    var progress: Int = 0
}
