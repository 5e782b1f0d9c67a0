/*
 * Holds a community user's profile fields and derives which portrait address to display.
 */
package com.meta.box.data.model.community

data class CommunityUserInfo(
    val isOfficial: Boolean,
    val nickname: String?,
    val origin: String?,
    val portrait: String?,
    val portraitZoom: String?,
    val signature: String?
) {
    val lowPortraitUrl: String?
        get() {
            // A null or empty portraitZoom falls back to portrait, which may itself be null.
            return if (portraitZoom.isNullOrEmpty()) {
                portrait
            } else {
                portraitZoom
            }
        }
}
