/*
 * Pairs a game id and nullable package name with its whole size.
 */
package com.meta.box.data.model

data class SpaceManagementGameSize(
    val id: Long,
    val wholeSize: Long,
    val packageName: String?,
)
