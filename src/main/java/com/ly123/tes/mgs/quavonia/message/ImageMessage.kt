package com.ly123.tes.mgs.quavonia.message

import android.net.Uri
import com.ly123.tes.mgs.quavonia.model.MessageContent
import org.json.JSONObject

/**
 * 图片消息: the picked file (localUri), its address once uploaded (remoteUri) and a thumbnail.
 */
class ImageMessage(bs: ByteArray? = null) : MessageContent() {
    var localUri: Uri? = null
    var remoteUri: Uri? = null
    var thumUri: Uri? = null
    var isFull: Boolean = false
    var extra: String? = null

    init {
        if (bs != null) {
            val json = runCatching { JSONObject(String(bs, Charsets.UTF_8)) }.getOrNull()
            if (json != null) {
                json.optString("localUri").takeIf { it.isNotEmpty() }?.let { localUri = Uri.parse(it) }
                json.optString("imageUri").takeIf { it.isNotEmpty() }?.let { remoteUri = Uri.parse(it) }
                json.optString("thumUri").takeIf { it.isNotEmpty() }?.let { thumUri = Uri.parse(it) }
                isFull = json.optBoolean("full")
                if (json.has("extra")) extra = json.optString("extra")
            }
        }
    }

    override fun encode(): ByteArray {
        val json = JSONObject()
        localUri?.let { json.put("localUri", it.toString()) }
        remoteUri?.let { json.put("imageUri", it.toString()) }
        thumUri?.let { json.put("thumUri", it.toString()) }
        json.put("full", isFull)
        extra?.let { json.put("extra", it) }
        return json.toString().toByteArray(Charsets.UTF_8)
    }

    companion object {
        @JvmStatic
        fun obtain(thumUri: Uri?, localUri: Uri?, isFull: Boolean): ImageMessage = ImageMessage().apply {
            this.thumUri = thumUri
            this.localUri = localUri
            this.isFull = isFull
        }
    }
}
