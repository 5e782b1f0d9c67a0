package com.meta.box.data.model.im

/**
 * A chat-room event from a game: eventType says what data (JSON) holds, a chat room to join or quit
 * ("event_type_chat_room") or a notice to send into it ("event_type_custom_message", "event_type_information").
 */
data class MgsChatRoomEvent(
    val eventType: String? = null,
    val data: String? = null,
)
