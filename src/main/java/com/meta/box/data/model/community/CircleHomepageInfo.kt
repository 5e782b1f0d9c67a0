/*
 * Holds a user's community homepage profile, with mutable counters and like flags that can be
 * updated in place, and derives which avatar URL to show and whether the profile is under review.
 */
package com.meta.box.data.model.community

data class CircleHomepageInfo(
    val age: String? = "",
    var attentionCount: Long = 0L,
    val birth: String? = "",
    val city: String? = "",
    var fansCount: Long = 0L,
    val gender: Int = -1,
    var ifLikeSpace: Boolean = false,
    var isLike: Boolean = false,
    var likeSpaceCount: Long = 0,
    val nickname: String? = "",
    val origin: String? = "",
    val portrait: String? = "",
    val province: String? = "",
    val signature: String? = null,
    val tagList: List<String> = emptyList(),
    var totalLikeCount: Long = 0L,
    var portraitZoom: String? = null, //头像压缩图
    val metaNumber: String? = null,
    var bothFriend: Boolean = false, // 双向好友
    var deleteOrNot: Boolean? = true, // 用户状态，true:注销,false:未被注销
    var showCheckTag: Int = 0,
    val isOfficial: Boolean = false,
) {

    companion object {
        // 0：不展示在审核，1：展示审核中
        const val TAG_NOT_SHOW = 0
        const val TAG_SHOW_CHECKING = 1
    }

    /**
     * Prefers the full portrait; if it is null or empty, falls back to portraitZoom, which may
     * itself be null.
     */
    val highPortraitUrl: String?
        get() = if (portrait.isNullOrEmpty()) portraitZoom else portrait

    /**
     * Mirror of highPortraitUrl: prefers the compressed image and falls back to portrait.
     */
    val lowPortraitUrl: String?
        get() = if (portraitZoom.isNullOrEmpty()) portrait else portraitZoom

    /**
     * Only a showCheckTag of 1 counts as checking; the default 0 and any other value read as
     * false.
     */
    val isProfileChecking: Boolean
        get() = showCheckTag == TAG_SHOW_CHECKING

}
