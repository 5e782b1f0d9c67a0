/*
 * Inserts a UIMessage at a fixed adapter position once a lookup returns a usable sent time, and
 * copies that time onto the message. Errors are ignored.
 */
package com.meta.box.ui.friend.conversation

import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.model.Message

/**
 * 会话消息结果监听器
 * 
 * 职责：
 * 1. 处理消息结果回调
 * 2. 发送时间有效时将消息插入到消息适配器的指定位置
 */
class ConversationSendResultListener(
    private val message: UIMessage,
    private val fragment: ConversationFragment,
    private val position: Int
) : IResultListener<List<Message?>?> {
    
    override fun onSuccess(messages: List<Message?>?) {
        // A null, empty or multi-element result gives 0, for example a list of two messages, so
        // nothing is inserted.
        val sentTime = if (messages != null && messages.size == 1) {
            (messages[0] as Message).sentTime
        } else {
            0L
        }
        
        // Only a positive time counts, so a single message whose sentTime is 0 is also skipped.
        if (sentTime > 0) {
            message.sentTime = sentTime
            fragment.messageAdapter!!.items.add(position, message)
        }
    }
    
    override fun onError(msg: String?) {}
}
