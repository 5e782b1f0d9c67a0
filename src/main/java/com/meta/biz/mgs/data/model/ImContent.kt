package com.meta.biz.mgs.data.model

/**
 * Every field is nullable, so a content may lack any part; type is meant to hold one of the
 * companion constants.
 */
data class ImContent(
    // 发送方
    var imUser: ImUser? = null,
    // 原文
    var content: String? = null,
    // 扩展字段
    var extra: String? = null,
    // 消息类型
    var type: String? = TYPE_TEXT_MESSAGE,
) {
    companion object {
        // 文本消息
        val TYPE_TEXT_MESSAGE = "text_room"
        // 消息发送方 加入房间
        val TYPE_JION_ROOM = "join_room"
        // 消息发送方 离开房间
        val TYPE_LEAVE_ROOM = "quit_room"
        // 提示消息
        val TYPE_INFORMATION = "information_room"
        // 不支持的消息
        val TYPE_UNSUPPORT = "unsupport_room"
    }
}
