package com.meta.box.data.model.parental

/**
 * Whether parental mode is on: userProfile is null when it is off.
 */
data class ParentalModelQueryEntity(
    val userProfile: ParentalModelUserProfile? = null,
)
