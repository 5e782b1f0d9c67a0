/*
 * Searches share circles by keyword through the API, using the offset and limit set at
 * construction for paging.
 */
package com.meta.box.data.repository

class GameDetailShareCircleSearch(
    private val repository: MetaRepository,
    private val keyword: String,
    private val offset: Int,
    private val limit: Int
) {
    suspend operator fun invoke() = repository.api.searchShareCircles(
        keyword,
        offset,
        limit
    )
}
