/*
 * Fetches super game info for one gameId. Each collection of asFlow reruns the request and emits
 * one getDataResult value.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

internal class GameSuperInfoFlow(
    private val repository: GameRepository,
    private val gameId: Long,
) {
    fun asFlow() = flow {
        emit(
            DataSource2.instance.getDataResult {
                repository.gameApi.getSuperGameInfo(gameId)
            }
        )
    }
}
