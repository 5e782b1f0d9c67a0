/*
 * Each time it is collected, the flow calls getYouthsGameList(1, 100) and emits the wrapped result
 * once.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class YouthsHomeFlow(
    private val repository: GameRepository,
) {
    fun create() = flow {
        emit(DataSource2.instance.getDataResult {
            repository.gameApi.getYouthsGameList(1, 100)
        })
    }
}
