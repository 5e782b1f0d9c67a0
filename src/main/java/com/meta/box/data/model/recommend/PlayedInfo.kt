/*
 * Pairs an id with its last play time and last install time.
 */
package com.meta.box.data.model.recommend

data class PlayedInfo(
    val id: Long,
    val lastPlayTime: Long,
    val lastInstallTime: Long,
)
