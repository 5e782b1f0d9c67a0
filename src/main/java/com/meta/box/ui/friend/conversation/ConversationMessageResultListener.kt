/*
 * Inserts a UIMessage at a fixed adapter position after a message query reports back, and sets a
 * shared BooleanRef so other code holding it can see the insert happened. Errors leave both the
 * list and the flag untouched.
 */
package com.meta.box.ui.friend.conversation

import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.quavonia.IResultListener
import com.ly123.tes.mgs.quavonia.model.Message
import kotlin.jvm.internal.Ref

/**
 * 会话消息结果监听器
 * 
 * 职责：
 * 1. 处理消息结果
 * 2. 插入消息后设置标志位
 */
class ConversationMessageResultListener(
    private val message: UIMessage,
    private val fragment: ConversationFragment,
    private val position: Int,
    private val booleanHoder: Ref.BooleanRef
) : IResultListener<List<Message?>?> {
    
    override fun onSuccess(data: List<Message?>?) {
        val size = data?.size ?: 0
        // Only a result with exactly one entry counts. Null, empty or longer lists, for example
        // two messages, insert nothing.
        if (size == 1) {
            // A null first element gives sentTime 0, but the message is still inserted.
            message.sentTime = data?.get(0)?.sentTime ?: 0
            fragment.messageAdapter!!.items.add(position, message)
            booleanHoder.element = true
        }
    }
    
    override fun onError(msg: String?) {}
}
