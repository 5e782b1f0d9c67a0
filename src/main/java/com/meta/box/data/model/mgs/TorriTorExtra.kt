/*
 * Holds a message's sender, text and type, and the type takes one of the string constants below.
 */
package com.meta.box.data.model.mgs

/**
 * When no type is given, the type falls back to the unsupported marker instead of null.
 */
data class TorriTorExtra(var imUser: MgsImUser? = null, var content: String? = null, var type: String? = TYPE_UNSUPPORT) {

    companion object {

        // 文字消息
        const val TYPE_TEXT_MESSAGE = "text_room"

        const val TYPE_INFORMATION = "information_room"

        const val TYPE_JOIN_ROOM = "join_room"

        // 默认值
        const val TYPE_UNSUPPORT = "unsupport_room"

        const val TYPE_FRIEND_ASK = "friend_ask_room"

        const val TYPE_LEAVE_ROOM = "quit_room"
    }

}
