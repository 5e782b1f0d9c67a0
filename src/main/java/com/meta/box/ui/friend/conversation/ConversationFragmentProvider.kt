package com.meta.box.ui.friend.conversation

import androidx.fragment.app.Fragment

/**
 * Fragment Provider
 * 
 * 职责：
 * 1. 提供 Fragment 实例
 */
class ConversationFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    
    /**
     * Always returns the instance given to the constructor.
     */
    override fun invoke(): Fragment = fragment
}
