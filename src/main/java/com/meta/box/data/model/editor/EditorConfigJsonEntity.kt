package com.meta.box.data.model.editor

import androidx.annotation.Keep

/**
 * 创作者文件中的配置文件信息
 */
@Keep
data class EditorConfigJsonEntity(
    var id: String? = null,
    var isLocalChanged: Boolean? = null,
    var lastPublishTimestamp: Long? = null,
    var lastSaveTimestamp: Long? = null,
    var name: String? = null,
    var parentId: String? = null,
    var thumb: String? = null,
    var version: String? = null,

    var gid: String? = null,
    var fileId: String? = null,
    var packageName: String? = null,

    var checkTime: Long? = null
)
