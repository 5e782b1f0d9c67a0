/*
 * Models a list of archive notices plus an end flag; each Notice works out its kind from
 * notifyType.
 */
package com.meta.box.data.model.archived

data class ArchivedNotice(
    val dataList: List<Notice>?,
    val end: Boolean,
) {
    /**
     * 消息通知
     */
    data class Notice(
        val content: String?,
        val sendTime: String?,
        val notifyType: String?,
        val archiveId: String?,
    ) {
        /**
         * The match is exact and case-sensitive, so a null or unknown notifyType makes both isLike
         * and isBrowse false.
         */
        val isLike: Boolean
            get() = notifyType == LIKE

        val isBrowse: Boolean
            get() = notifyType == BROWSE

        companion object {
            const val LIKE = "ARCHIVE_LIKE"
            const val BROWSE = "ARCHIVE_BROWSE"
            const val TYPE_APK = 1
            const val TYPE_METAVERSE = 2
        }
    }
}
