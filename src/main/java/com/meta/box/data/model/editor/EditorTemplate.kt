package com.meta.box.data.model.editor

import com.meta.box.party.R

/**
 * Most fields are nullable with defaults, so partial data still builds a template. auditStatus
 * defaults to 1, which neither status method maps, so both return 0 until a real status arrives.
 */
data class EditorTemplate(
    val id: String? = null,
    val gameIdentity: String? = null,
    var gid: String? = null,
    var packageName: String? = null,
    val name: String? = null,
    val icon: String? = null,
    val version: String? = "",
    val fileUrl: FileUrl? = null,
    var path: String? = "",
    var auditStatusDesc: String? = "",
    var auditStatus: Int? = 1, //审核状态: 2-发布中 3-已发布 4-已拒绝
    var parentId: String? = "",
    var isLocalChanged: Boolean? = null,
    var fileId: String? = null,
    var checkTime: Long? = null,
    var lastPublishTimestamp: Long? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it, and two templates
     * that differ only in selection compare equal.
     */
    var isChecked: Boolean = false

    /**
     * Maps auditStatus to a background drawable. A null status or any value other than 2, 3 or 4
     * yields 0, which callers must treat as none.
     */
    fun getStatusBg(): Int {
        return when (auditStatus) {
            2 -> R.drawable.editor_local_status_publishing_bg
            3 -> R.drawable.editor_local_status_published_bg
            4 -> R.drawable.editor_local_status_published_rejected_bg
            else -> 0
        }
    }

    /**
     * Uses the same status mapping as getStatusBg but picks the icon, so keep both in step when
     * adding a status.
     */
    fun getStatusIcon(): Int {
        return when (auditStatus) {
            2 -> R.drawable.editor_publishing
            3 -> R.drawable.editor_published
            4 -> R.drawable.editor_published_rejected
            else -> 0
        }
    }

    data class FileUrl(
        val zipUrl: String,
        val assetDataListUrl: String
    )
}
