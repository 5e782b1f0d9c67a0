/*
 * Each invoke inflates a new FragmentConversationBinding with the host's layout inflater, so the
 * host decides which inflater and context are used.
 */
package com.meta.box.ui.friend.conversation

import com.meta.box.databinding.FragmentConversationBinding
import com.meta.box.util.property.ViewBindingHost

/**
 * 会话绑定工厂
 * 
 * 职责：
 * 1. 创建会话的 View Binding
 */
class ConversationBindingFactory(
    private val host: ViewBindingHost
) : () -> FragmentConversationBinding {
    
    override fun invoke(): FragmentConversationBinding {
        return FragmentConversationBinding.inflate(host.viewBindingLayoutInflater())
    }
}
