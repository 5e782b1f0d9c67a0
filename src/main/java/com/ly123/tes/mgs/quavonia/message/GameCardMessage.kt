/*
 * Carries a game card as a message payload. gameInfo holds a GameCardInfo serialized to JSON by
 * Gson, and extra holds an optional string. The byte constructor decodes UTF-8 JSON into these two
 * fields, encode writes them back out the same way, and getGameCardInfo parses gameInfo into a
 * GameCardInfo again. The obtain factories build outgoing messages without bytes, so init leaves
 * both fields null until they are set.
 */
package com.ly123.tes.mgs.quavonia.message

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.ly123.tes.mgs.quavonia.model.MessageContent
import app.util2.GsonHolder.gson
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import app.util2.GsonHolder.toJson
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * 游戏名片
 */
class GameCardMessage(bs: ByteArray? = null) : MessageContent() {

    /**
     * This is JSON text when built by obtain(GameCardInfo); obtain(String) stores whatever string
     * it is given.
     */
    var gameInfo: String? = null
    var extra: String? = null

    companion object {
        fun obtain(gameCardInfo: GameCardInfo): GameCardMessage {
            val message = GameCardMessage()
            message.gameInfo = toJson(gameCardInfo)
            return message
        }

        fun obtain(gameInfo: String): GameCardMessage {
            return GameCardMessage().apply { this.gameInfo = gameInfo }
        }
    }


    /**
     * When bs is null both fields stay null. JSON errors are logged rather than thrown, so a
     * malformed payload yields a message whose fields are unset.
     */
    init {
        if (bs != null) {
            var info: String? = null

            try {
                info = String(bs, Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                Timber.tag("GameCardMessage").e(e, "UnsupportedEncodingException" )
            }

            try {
                // A missing key leaves its field null. For example, {"gameInfo":"x"} sets gameInfo
                // to "x" and leaves extra null.
                JSONObject(info!!).run {
                    if (this.has("gameInfo")) {
                        gameInfo = this.optString("gameInfo")
                    }
                    if (this.has("extra")) {
                        this@GameCardMessage.extra = optString("extra")
                    }
                }
            } catch (e: JSONException) {
                Timber.tag("GameCardMessage").d(e)
            }
        }
    }

    /**
     * Null or empty fields are left out, so a message with neither field set encodes as "{}".
     * Decoding that gives null fields, which means empty strings come back as null.
     */
    override fun encode(): ByteArray? {
        val json  = JSONObject()

        try {
            if (!TextUtils.isEmpty(gameInfo)) {
                json.put("gameInfo", gameInfo)
            }
            if (!TextUtils.isEmpty(extra)) {
                json.put("extra", extra)
            }
        } catch (e: JSONException) {
            Timber.tag("GameCardMessage").d(e)
        }

        var result: ByteArray?

        json.toString().run {
            result = try {
                this.toByteArray(Charset.forName("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                Timber.tag("GameCardMessage").e(e, "UnsupportedEncodingException")
                null
            }
        }
        return result
    }

    /**
     * Returns null when gameInfo is null or empty, or when Gson throws on malformed JSON, because
     * runCatching turns the exception into null.
     */
    fun getGameCardInfo(): GameCardInfo? {
        gameInfo?.takeIf { it.isNotEmpty() }
            ?.let {
                return runCatching {
                    gameInfo?.let { json ->
                        runCatching {
                            gson.fromJson<GameCardInfo>(json, object : TypeToken<GameCardInfo>() {}.type)
                        }.getOrNull()
                    }
                }.getOrNull()
            } ?: return null
    }

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor. Fields absent
     * from the JSON therefore keep their defaults, and missing sizes or counts read as 0.
     */
    data class GameCardInfo(var gameId: String? = null,
                            var gameName: String? = null,
                            var gameFileSize: Long = 0,
                            var gameDownloadCount: Long = 0,
                            var gameIcon: String? = null)
}
