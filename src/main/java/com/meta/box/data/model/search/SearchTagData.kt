package com.meta.box.data.model.search

/**
 * What the search page offers before typing: the hot-search ranking and the hot tags.
 */
data class SearchTagData(
    val hotSearch: List<SearchTag>? = null,
    val hotTags: List<SearchTag>? = null,
)
