/*
 * Carries an OAuth login result; built with no arguments, firstBinding is false and every other
 * field is null.
 */
package com.meta.box.data.model.auth

import com.meta.box.data.model.MetaUserInfo

data class OauthLoginInfo(
    val firstBinding: Boolean = false,
    val token: String? = null,
    val uuid: String? = null,
    val myInfo: MetaUserInfo? = null,
)
