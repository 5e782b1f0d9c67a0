/*
 * Describes one H5 page configuration by numeric code, title and url, and names the known codes as
 * constants.
 */
package com.meta.box.data.model

import app.util2.WebUtils

data class H5PageConfigItem(
    val code: Long,
    val title: String,
    val url: String
) {
    /**
     * Codes are sparse and not declared in numeric order, since 40 follows 42, so match them by
     * value.
     */
    companion object {
        const val USER_PROTOCOL = 1L
        const val PERSONAL_PROTOCOL = 2L
        const val COMPLAINTS_GUIDE = 3L
        const val DISCLAIMERS = 4L
        const val YOUTHS_LIMIT_NOTICE = 5L
        const val CHILDREN_PROTOCOL = 6L
        const val COMMUNITY_TAB = 9L
        const val REAL_NAME_NOTICE = 13L
        const val CAR_NO_NOTICE = 14L
        const val USER_BALANCE = 17L
        const val PARENTAL_MODEL_PROTOCOL = 18L
        const val PARENTAL_MODEL_PASSWORD_APPEAL = 19L
        const val AUTO_REFUND_INFO = 21L
        const val CONTENT_RECOMMEND = 41L
        const val AD_RECOMMEND = 42L
        const val LE_COIN_RECHARGE_CENTER = 40L
        const val USER_DRESS_UP = 50L
        const val QUESTION_INVESTIGATION = 52L
        const val GIFTBAG = 53L
        const val USER_PRIVILEGE_SECOND = 55L
        const val META_COUPON = 56L
        const val USER_PRIVILEGE_CENTER_SECOND = 57L
        const val WEB_URL_PARTY_RECHARGE = 69L
    }

    /**
     * True only if title and url are non-empty and WebUtils.isHttpUrl accepts url. For example, an
     * empty url fails the second check, so isHttpUrl is never called with it.
     */
    fun isTrue(): Boolean {
        if (title.isEmpty()) {
            return false
        } else if (url.isEmpty()) {
            return false
        } else if (!WebUtils.isHttpUrl(url)) {
            return false
        }
        return true
    }
}
