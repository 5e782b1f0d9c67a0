/*
 * Wraps the getGameLink request for gameCode in a cold flow that emits one wrapped result per
 * collection.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class CdnUrlCollector(
    private val repository: GameRepository,
    private val gameCode: Long
) {
    fun collect() = flow {
        emit(DataSource2.instance.getDataResult { repository.gameApi.getGameLink(gameCode) })
    }
}
