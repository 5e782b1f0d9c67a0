package com.meta.box.data.model.search

/**
 * The hot search words (shown as a ranked list) and the hot tags (shown as labels) of the
 * search page.
 */
data class SearchTagData(
    val hotSearch: List<SearchTag>?,
    val hotTags: List<SearchTag>?
)
