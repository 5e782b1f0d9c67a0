/*
 * Pairs a download id with its status and an optional extra.
 */
package com.meta.box.data.model

data class GameDownloadState(
    val id: Long,
    val status: GameDownloadStatus,
    val extra: Any? = null,
)
