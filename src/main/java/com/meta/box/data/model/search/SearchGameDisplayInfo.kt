package com.meta.box.data.model.search

/**
 * A search result row: the game, and its name and tag text with the keyword highlighted.
 */
data class SearchGameDisplayInfo(
    val gameInfo: SearchGameInfo,
    val displayName: CharSequence?,
    val displayTag: CharSequence?
)
