/*
 * Groups card number and name strings with a package and game id, defaulting to empty or zero.
 */
package com.meta.box.data.model.realname

data class RealNameCardNoName(
    val packageName: String = "",
    val gameId: Long = 0L,
    val cardNoEncrypt: String = "",
    val realNameEncrypt: String = ""
)
