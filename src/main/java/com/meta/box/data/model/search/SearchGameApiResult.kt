package com.meta.box.data.model.search

/** One page of search results; [reqId] names the request for the result events. */
data class SearchGameApiResult(
    val data: List<SearchGameInfo>? = null,
    val reqId: String? = null,
)
