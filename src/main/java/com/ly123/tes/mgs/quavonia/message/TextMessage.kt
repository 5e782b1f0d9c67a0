package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent
import org.json.JSONObject

/**
 * 文本消息; sent as the IM's text body, with the extra (and the burn flag) carried only in encode().
 */
class TextMessage(bs: ByteArray? = null) : MessageContent() {
    var content: String? = null
    var extra: String? = null

    init {
        if (bs != null) {
            val json = runCatching { JSONObject(String(bs, Charsets.UTF_8)) }.getOrNull()
            if (json != null) {
                if (json.has("content")) content = json.optString("content")
                if (json.has("extra")) extra = json.optString("extra")
                isDestruct = json.optBoolean("burnAfterRead")
            }
        }
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        content?.let { json.put("content", it) }
        extra?.let { json.put("extra", it) }
        if (isDestruct) json.put("burnAfterRead", true)
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun obtain(text: String?): TextMessage = TextMessage().apply { content = text }
    }
}
