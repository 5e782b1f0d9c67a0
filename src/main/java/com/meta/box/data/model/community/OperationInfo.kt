/*
 * Holds one operation entry with its timing fields, tag, status and content; the two type checks
 * compare contentType against fixed keys, so a null or unknown type makes both false.
 */
package com.meta.box.data.model.community

data class OperationInfo(
    val biz: String?,
    val bizId: String?,
    val content: String?,
    val contentType: String?,
    val createTime: Long,
    val endTime: Long,
    val opTag: OperationTag?,
    val positionId: String?,
    val startTime: Long,
    val status: Int,
    val title: String?,
    val updateTime: Long
) {
    fun isArticleType(): Boolean {
        return contentType == TYPE_ARTICLE
    }

    fun isWebType(): Boolean {
        return contentType == TYPE_URL
    }

    companion object {
        private const val TYPE_ARTICLE = "post"
        private const val TYPE_URL = "url"
    }
}
