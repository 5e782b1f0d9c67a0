/*
 * Queries the API for locked games, passing the given map of JSON-array parameters.
 */
package com.meta.box.data.repository

class GameLockList(
    private val repository: MetaRepository,
    private val params: HashMap<String, com.google.gson.JsonArray>
) {
    operator suspend fun invoke() = repository.api.queryLockedGames(params)
}
