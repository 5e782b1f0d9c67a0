package com.meta.biz.mgs.data.model

// 发送方信息
data class ImUser(
    // 发送昵称
    var name: String? = null,
    // 头像
    var portrait: String? = null,
    // 用户 id
    var id: String? = null,
    // 性别 {@link ImUser#TYPE_MAN TYPE_WOMEN}
    var gender: Int? = null,
) {
    /**
     * These codes are Strings but gender is an Int, so convert one side before comparing.
     */
    companion object {
        const val TYPE_MAN = "1"
        const val TYPE_WOMEN = "2"
    }
}
