package com.meta.box.data.model.search

/**
 * One hot search word or hot tag: its rank ([id], 1 is the hottest) and the word searched for.
 */
data class SearchTag(
    val id: Int,
    val keyword: String?
)
