/*
 * Holds an image's id, URL and dimensions, defaulting to empty strings and zeros.
 */
package com.meta.box.data.model.game

data class GameImage(
    val id: String = "",
    val url: String = "",
    val height: Int = 0,
    val width: Int = 0
)
