package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent
import org.json.JSONObject

/**
 * 小灰条通知: a line of notice text shown in the middle of a chat, not said by anyone.
 */
class InformationNotificationMessage(bs: ByteArray? = null) : MessageContent() {
    var message: String? = null
    var extra: String? = null

    init {
        if (bs != null) {
            val json = runCatching { JSONObject(String(bs, Charsets.UTF_8)) }.getOrNull()
            if (json != null) {
                if (json.has("message")) message = json.optString("message")
                if (json.has("extra")) extra = json.optString("extra")
            }
        }
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        message?.let { json.put("message", it) }
        extra?.let { json.put("extra", it) }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun obtain(message: String?): InformationNotificationMessage = InformationNotificationMessage().apply { this.message = message }
    }
}
