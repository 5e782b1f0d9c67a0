/*
 * Wraps the getUgcGameCount request in a cold flow that emits one result per collection.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class ArchivedUnpublishedFlow(
    private val repository: GameRepository
) {
    fun createFlow() = flow {
        val result = DataSource2.instance.getDataResult {
            // The request always sends an empty parameter map.
            repository.gameApi.getUgcGameCount(HashMap<String, String>())
        }
        emit(result)
    }

}
