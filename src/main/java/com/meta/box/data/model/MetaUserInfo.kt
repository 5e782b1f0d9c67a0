/*
 * Holds a user profile parsed by Gson, where each alternate key maps a different JSON field name
 * onto the same property. For example, a payload carrying "userIcon" fills avatar.
 */
package com.meta.box.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Any field missing
 * from the JSON therefore keeps its default, such as newUser staying at -1.
 */
data class MetaUserInfo(
    @SerializedName("uuid", alternate = ["uuId"])
    var uuid: String? = null,
    var account: String? = null,
    var age: Int = 0,
    @SerializedName("avatar", alternate = ["userIcon"])
    var avatar: String? = null,
    var bindAccount: Boolean = false,
    @SerializedName("bindIdCard", alternate = ["isBindIdCard"])
    var bindIdCard: Boolean = false,
    var bindPhone: Boolean = false,
    var bindQQ: Boolean = false,
    @SerializedName("bindWeChat", alternate = ["bindWinxin"])
    var bindWeChat: Boolean = false,
    var birth: String? = null,
    @SerializedName("gender", alternate = ["userGender"])
    var gender: Int = 0,
    var isGuest: Boolean = false,
    var metaNumber: String? = null,
    var signature: String? = null,
    @SerializedName("nickname", alternate = ["userName"])
    var nickname: String? = null,
    var newUser: Int = -1,
    var sessionId: String? = null,
    var phoneNumber: String? = null,
)
