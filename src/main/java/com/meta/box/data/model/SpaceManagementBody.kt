/*
 * Bundles device memory, storage totals, the CPU model and per-game sizes into one body.
 */
package com.meta.box.data.model

data class SpaceManagementBody(
    val deviceMemory: Long,
    val sdSize: Long,
    val sdFreeSize: Long,
    val cpuModel: String,
    val myGames: List<SpaceManagementGameSize>,
    val whole233size: Long,
)
