package com.meta.box.biz.friend.model

/**
 * Format of the friend command messages: V1 carries the payload as the message itself, V2 inside
 * its "content" field.
 */
enum class CompatibleLevel {
    V1,
    V2,
}
