/*
 * Carries a single Float rating, unlike the Double rating in SuperGameInfo.
 */
package com.meta.box.data.model.game

data class RatingResult(
    val rating: Float,
)
