/*
 * Wraps one nullable url, so callers must handle its absence.
 */
package com.meta.box.data.model.game

data class GamePrivateInfo(
    val url: String?
)
