/*
 * Pairs a content id with a contentType code, one of the four companion TYPE_ values 1 to 4.
 */
package com.meta.box.data.model.archived

data class LikeRequestInfo(
    val contentId: String,
    val contentType: Int,
) {
    companion object {
        const val TYPE_GAME = 1
        const val TYPE_USER = 2
        const val TYPE_APK_ARCHIVE = 3
        const val TYPE_TS_ARCHIVE = 4
    }
}
