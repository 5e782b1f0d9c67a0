package com.meta.box.data.model.mw

/** A resource file of the game engine, stored at [ossKey] under the CDN. */
data class Resource(
    val guid: String?,
    val contentDefId: String?,
    val timestamp: Long,
    val sha1: String?,
    val fileSize: Long,
    val ossKeyPrefix: String?,
    val ossKey: String?,
    val platform: String?,
    val type: String?,
    val dependencies: List<String>?,
)

/** The resources to fetch for a set of content ids, answered without the ApiResult envelope. */
data class DownloadInfoResponse(
    val code: Int,
    val message: String?,
    val cdnUri: String?,
    val resources: List<Resource> = emptyList(),
) {
    val isSuccess: Boolean
        get() = code == 200
}
