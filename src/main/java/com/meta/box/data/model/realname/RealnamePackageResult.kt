/*
 * Holds two string lists, each of which may be null rather than empty.
 */
package com.meta.box.data.model.realname

data class RealnamePackageResult(
    val banPkgList: List<String>?,
    val uninstallPkgList: List<String>?
)
