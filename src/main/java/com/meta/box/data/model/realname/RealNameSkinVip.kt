/*
 * Every field defaults to empty or null; only gameId is reassignable.
 */
package com.meta.box.data.model.realname

data class RealNameSkinVip(
    val title: String = "",
    val imgUrl: String = "",
    val id: String = "",
    var gameId: String = "",
    val source :String? = null,
)
