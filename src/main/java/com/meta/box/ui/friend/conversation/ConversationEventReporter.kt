/*
 * A (View) -> Unit handler that sends one analytics event per call and ignores which view was
 * passed. The version parameter is fixed at 2 on every event.
 */
package com.meta.box.ui.friend.conversation

import app.analytics.Pandora
import android.view.View
import app.analytics2.EventNames

/**
 * 会话事件上报器
 * 
 * 职责：
 * 1. 上报会话相关的分析事件
 */
object ConversationEventReporter : (View) -> Unit {
    
    /**
     * 点击时上报事件，附带 version 参数
     */
    override fun invoke(view: View) {
        Pandora.INSTANCE.newEvent(EventNames.eventConversationHomePageClick).putAll(mapOf("version" to 2)).send()
    }
}
