/*
 * Pairs game details with a raw JSON string, expand, from which tsVersion is read.
 */
package com.meta.box.data.model.game

import org.json.JSONObject

data class TsGameExpand(
    val gameCode: String,
    val displayName: String,
    val expand: String,
    val packageName: String,
    val gameTags: List<Int>,
) {
    val tsVersion: String
        get() {
            // Parsed again on each read, and invalid JSON yields an empty string.
            return kotlin.runCatching {
                JSONObject(expand).optString("version")
            }.getOrElse {
                ""
            }
        }
}
