/*
 * Account record holding user info, token and login source, with updateTime defaulting to the time
 * the object is created.
 */
package com.meta.box.data.model

data class MetaLocalAccount(
    var uuid: String? = null,
    var metaUserInfo: MetaUserInfo,
    var token: String?,
    var loginFrom: String?,
    var updateTime: Long = System.currentTimeMillis(),
    var isGuestLoginPayed: Boolean = false,
    var dialogMineTime: Long = 0,
    var dialogHomeTime: Long = 0
) {

    /**
     * Lists every field, with the token in plain text and metaUserInfo placed last.
     */
    override fun toString(): String {
        return "MetaLocalAccount(uuid=$uuid, loginFrom='$loginFrom', updateTime=$updateTime, "+
                " isGuestLoginPayed=$isGuestLoginPayed, dialogMineTime=$dialogMineTime" +
                "，dialogHomeTime=$dialogHomeTime, token=$token, metaUserInfo=$metaUserInfo" +
                " )"
    }
}
