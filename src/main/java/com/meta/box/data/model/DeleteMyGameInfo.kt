/*
 * Wraps a single non-null game id held as a Long.
 */
package com.meta.box.data.model

data class DeleteMyGameInfo(
    val gameId : Long
)
