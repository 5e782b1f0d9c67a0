/*
 * Pairs a login content string with its login type; either may be null.
 */
package com.meta.box.data.model

data class LastLoginInfo(
    val loginContent: String?,
    val loginType: String?
)
