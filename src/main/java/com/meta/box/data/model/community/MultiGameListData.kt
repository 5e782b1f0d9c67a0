/*
 * Holds one game's listing fields, such as package name, file size, rating, tags and an online
 * flag.
 */
package com.meta.box.data.model.community

data class MultiGameListData(
    val displayName: String?,
    val id: Long,
    val packageName: String?,
    val fileSize: Long,
    val iconUrl: String?,
    val rating: Double,
    val tagList: List<String>?,
    val online: Boolean
)
