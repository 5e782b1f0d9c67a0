package com.meta.box.data.model

/**
 * What a game launch saves for the game's process to read back: the game id, its package and
 * the platform parameters it was started with.
 */
data class StartupInfo(
    val id: Long,
    val packageName: String,
    val params: String?
)
