/*
 * Holds a user's editable profile as a Serializable model, with gender stored as an int code and
 * converted to and from localized label strings. A check tag marks a profile under review, and
 * province and city combine into one display string.
 */
package com.meta.box.data.model.community

import android.content.Context
import com.meta.box.party.R
import java.io.Serializable

data class UserProfileInfo(
    var uuid: String?,
    var avatar: String?,
    var signature: String?,
    var nickname: String?,
    var birth: String?,
    var province: String?,
    var city: String?,
    var gender: Int,
    var showCheckTag: Int = TAG_NOT_SHOW
) : Serializable {

    companion object {
        /**
         * 性别类型-保密-0
         */
        const val TYPE_SECRET = 0

        /**
         * 性别类型-男-1
         */
        const val TYPE_MAN = 1

        /**
         * 性别类型-女-2
         */
        const val TYPE_WOMAN = 2

        const val TAG_NOT_SHOW = 0

        const val TAG_SHOW_CHECKING = 1

        /**
         * Matches the text against the localized labels; any other text, including the secret
         * label, becomes TYPE_SECRET.
         */
        fun sexConvertNumb(context: Context, gender: String): Int {
            return when (gender) {
                context.getString(R.string.user_message_woman) -> {
                    TYPE_WOMAN
                }
                context.getString(R.string.user_message_man) -> {
                    TYPE_MAN
                }
                else -> {
                    TYPE_SECRET
                }
            }
        }
    }

    fun sexConvertStr(context: Context): String {
        // Any code other than 1 or 2 shows the secret label.
        return when (gender) {
            TYPE_WOMAN -> {
                context.getString(R.string.user_message_woman)
            }
            TYPE_MAN -> {
                context.getString(R.string.user_message_man)
            }
            else -> {
                context.getString(R.string.user_message_secret)
            }
        }
    }

    fun getCityStr(context: Context): String {
        // Both parts must be non-empty; with only a province, the result is an empty string.
        return if (!province.isNullOrEmpty() && !city.isNullOrEmpty()) {
            context.getString(R.string.text_profile_city, province, city)
        } else {
            ""
        }
    }

    /**
     * True only for tag 1.
     */
    fun isProfileChecking() = showCheckTag == TAG_SHOW_CHECKING
}
