/*
 * Pairs an integer code with its message; both are non-null.
 */
package com.meta.box.data.model.realname

data class RealNameSaveResult(
    val code: Int,
    val message: String
)
