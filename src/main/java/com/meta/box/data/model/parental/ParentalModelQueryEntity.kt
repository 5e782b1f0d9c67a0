package com.meta.box.data.model.parental

/**
 * Whether parental mode is on: userProfile is null when it is off.
 */
data class ParentalModelQueryEntity(
    val userProfile: ParentalModelUserProfile? = null,
    /** Today's recharge limit (fen, -1 none) and play-time limit (seconds, -1 none). */
    val payLimit: Int = -1,
    val playTimeLimit: Int = -1,
)
