package com.meta.box.data.model.search

import com.meta.box.data.model.game.GameInfo

/**
 * A game found by a search: the game with its description, the tag text matched against the
 * keyword and the category it is reported under.
 */
class SearchGameInfo : GameInfo() {
    var description: String? = null
    var tagsHighLight: String? = null
    var categoryId: Int = 0
}
