package com.ly123.tes.mgs.quavonia.message

import com.ly123.tes.mgs.quavonia.model.MessageContent
import org.json.JSONObject

/**
 * 命令消息: a named command with its data (typing state, friend sync and the like), never shown in a chat.
 */
class CommandMessage(bs: ByteArray? = null) : MessageContent() {
    var name: String? = null
    var data: String? = null

    init {
        if (bs != null) {
            val json = runCatching { JSONObject(String(bs, Charsets.UTF_8)) }.getOrNull()
            if (json != null) {
                if (json.has("name")) name = json.optString("name")
                if (json.has("data")) data = json.optString("data")
            }
        }
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        name?.let { json.put("name", it) }
        data?.let { json.put("data", it) }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun obtain(name: String?, data: String?): CommandMessage = CommandMessage().apply {
            this.name = name
            this.data = data
        }
    }
}
