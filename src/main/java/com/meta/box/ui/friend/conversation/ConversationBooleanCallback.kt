/*
 * One shared callback that accepts a Boolean result and does nothing with it.
 */
package com.meta.box.ui.friend.conversation

/**
 * 忽略结果的布尔回调
 */
object ConversationBooleanCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
