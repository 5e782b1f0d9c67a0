/*
 * Carries basic user identity fields for community display.
 */
package com.meta.box.data.model.community

data class CommonUserInfo(
    var uuid: String?,
    var portrait: String?,
    var signature: String? = null,
    var nickname: String?,
    var isOfficial: Boolean,
    var isQuit: Boolean,
    var portraitZoom: String? = null, //头像压缩图
) {
    /**
     * Returns portraitZoom unless it is null or empty, otherwise portrait.
     */
    val lowPortraitUrl: String?
        get() = if (portraitZoom.isNullOrEmpty()) portrait else portraitZoom
}
