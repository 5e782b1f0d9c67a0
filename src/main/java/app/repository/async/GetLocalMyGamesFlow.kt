/*
 * Cold flow that passes start and limit straight to the local findRecentGames query and emits its
 * result once per collection.
 */
package app.repository.async

import kotlinx.coroutines.flow.flow

class GetLocalMyGamesFlow(
    private val repository: GameRepository,
    private val start: Int,
    private val limit: Int,
) {
    operator fun invoke() = flow {
        emit(repository.myGameDao.findRecentGames(start, limit))
    }
}
