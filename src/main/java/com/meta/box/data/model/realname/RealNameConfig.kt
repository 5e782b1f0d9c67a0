/*
 * Carries two optional message strings and an optional edit flag.
 */
package com.meta.box.data.model.realname

data class RealNameConfig(
    val durationMessage: String?,
    val rechargeMessage: String?,
    val edit: Boolean?
)
