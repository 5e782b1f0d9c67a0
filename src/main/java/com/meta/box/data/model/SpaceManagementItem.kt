/*
 * Identifies an entry by id and an optional package name.
 */
package com.meta.box.data.model

data class SpaceManagementItem(
    val id: Long,
    val packageName: String?,
)
