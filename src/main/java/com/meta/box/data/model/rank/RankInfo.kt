/*
 * Serializable value pairing a rank id string with a rank name string.
 */
package com.meta.box.data.model.rank

import java.io.Serializable

data class RankInfo(
    val rankId: String,
    val rankName: String,
) : Serializable
