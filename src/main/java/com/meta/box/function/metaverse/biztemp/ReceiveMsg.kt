package com.meta.box.function.metaverse.biztemp

import org.json.JSONObject

/** The game's answer to a message sent to it: {"code": 200, "data": {...}} when handled. */
class ReceiveMsg(private val json: JSONObject) {

    fun isSuccess(): Boolean = json.optInt("code", -1) == 200

    /** The answer's data holds [value] under [key]. */
    fun check(key: String, value: Int): Boolean {
        val data = json.optJSONObject("data") ?: return false
        return data.has(key) && data.optInt(key) == value
    }

    override fun toString(): String = json.toString()

    companion object {
        /** An answer that is no JSON object counts as an empty (unsuccessful) one. */
        fun fromJson(json: String?): ReceiveMsg =
            ReceiveMsg(runCatching { JSONObject(json ?: "") }.getOrDefault(JSONObject()))
    }
}
