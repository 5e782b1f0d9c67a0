package com.meta.box.data.model.parental

/**
 * Parental-mode settings sent to the server: the parent's password, the recharge limit (in fen,
 * 0 forbids recharging) and the daily play-time limit (seconds).
 */
data class ParentModelParams(
    val password: String? = null,
    val payLimit: Int = 0,
    val playTimeLimit: Int = 0,
)
