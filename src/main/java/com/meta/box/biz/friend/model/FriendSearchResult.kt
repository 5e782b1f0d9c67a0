/*
 * Models one user returned by a friend search; Gson reads each renamed field from either its main
 * key or its alternate.
 */
package com.meta.box.biz.friend.model

import com.google.gson.annotations.SerializedName
import com.ly123.tes.mgs.quavonia.model.DressUseOther

/**
 * uuid, metaNumber and bothFriend have no defaults, so direct construction must supply them; the
 * var fields can be set after parsing.
 */
data class FriendSearchResult(
    @SerializedName(value = "uuid", alternate = ["uid"]) val uuid: String,
    @SerializedName(value = "name", alternate = ["nickname"]) val name: String? = null,
    @SerializedName(value = "avatar", alternate = ["portrait"]) val avatar: String? = null,
    val gender: Int = 0,
    val gamePackageName: String? = null,
    @SerializedName(value = "metaNumber", alternate = ["userNumber"]) val metaNumber: String,
    var displayMetaNumber: CharSequence? = null,
    val lastPlayGameName: String? = null,
    // 是否互为好友
    var bothFriend: Boolean,
    var isSelf: Boolean = false,
    /**
     * 穿戴信息
     */
    var dressUse: DressUseOther? = null
)
