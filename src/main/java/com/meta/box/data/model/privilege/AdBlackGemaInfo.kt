/*
 * Pairs a nullable gid with a required, immutable package name.
 */
package com.meta.box.data.model.privilege

data class AdBlackGemaInfo(
    val gid: String?,
    val pkgName: String
)
