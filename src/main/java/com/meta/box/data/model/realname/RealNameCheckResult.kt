/*
 * Wraps a single nullable useCountLimit kept as text rather than a number.
 */
package com.meta.box.data.model.realname

data class RealNameCheckResult(
    val useCountLimit : String?,
)
