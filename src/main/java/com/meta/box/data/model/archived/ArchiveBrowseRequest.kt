/*
 * Pairs a content type, defaulting to TYPE_APK, with a string-to-int map.
 */
package com.meta.box.data.model.archived

import java.util.HashMap

data class ArchiveBrowseRequest(
    val contentType: Int = TYPE_APK,
    val data: HashMap<String, Int>,
) {
    companion object {
        const val TYPE_APK = 3
    }
}
