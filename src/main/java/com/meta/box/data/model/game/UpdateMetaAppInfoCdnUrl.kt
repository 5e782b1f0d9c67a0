/*
 * Pairs an id with a CDN URL, both required and non-null.
 */
package com.meta.box.data.model.game

data class UpdateMetaAppInfoCdnUrl(
    val id: Long,
    val cdnUrl: String
)
