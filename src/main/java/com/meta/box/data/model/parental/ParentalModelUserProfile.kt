package com.meta.box.data.model.parental

import java.io.Serializable

/**
 * The account parental mode is turned on for.
 */
data class ParentalModelUserProfile(
    val uuid: String? = null,
    val nickname: String? = null,
) : Serializable
