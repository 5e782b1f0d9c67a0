/*
 * Game search result: a nullable SearchGameInfo list with an end flag.
 */
package com.meta.box.data.model.community

import com.meta.box.data.model.search.SearchGameInfo

import java.util.ArrayList

data class SearchGameResult(
    var end:Boolean,
    var games:ArrayList<SearchGameInfo>?
)
