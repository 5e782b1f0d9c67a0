/*
 * Wraps the repository's game lookup by id in a one-element flow.
 */
package app.repository.async

import kotlinx.coroutines.flow.flow

fun GameRepository.getGameInfoByGameId(gameId: Long) = flow {
    emit(getGameById(gameId))
}
