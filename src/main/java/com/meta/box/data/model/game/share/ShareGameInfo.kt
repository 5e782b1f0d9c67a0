/*
 * Serializable game summary for shares; text fields default to empty, images optional.
 */
package com.meta.box.data.model.game.share

import java.io.Serializable

data class ShareGameInfo(
    val id: Long,
    val packageName: String,
    val displayName: String? = "",
    val description: String? = "",
    val iconUrl: String? = null,
    val rating: Float = 0F,
    val images: List<String>? = null,
    val imagesDetails: List<ImageDetail>? = null,
    val fileSize: Long = 0,
    val appDownCount: Long
) : Serializable
