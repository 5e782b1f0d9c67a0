package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent

/**
 * A message of a type this app version does not know; it keeps the bytes it came with.
 */
class UnknownMessage(private val bs: ByteArray? = null) : MessageContent() {
    override fun encode(): ByteArray = bs ?: ByteArray(0)
}
