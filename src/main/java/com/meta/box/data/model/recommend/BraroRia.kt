/*
 * Holds an id, URL, cover and size; every field defaults to empty or zero.
 */
package com.meta.box.data.model.recommend

data class BraroRia(
    val id: String = "",
    val url: String = "",
    val cover: String = "",
    val height: Int = 0,
    val width: Int = 0,
)
