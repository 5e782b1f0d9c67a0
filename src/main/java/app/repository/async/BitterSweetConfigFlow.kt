/*
 * Wraps the getBitterSweetConfig request in a cold flow that emits one result per collection.
 */
package app.repository.async

import app.data2.DataSource2
import app.repository.async.UserRepository
import kotlinx.coroutines.flow.flow

class BitterSweetConfigFlow(
    private val repository: UserRepository,
    private val params: Map<String, String>
) {
    fun createFlow() = flow {
        val result = DataSource2.instance.getDataResult {
            // The same params map is passed on every collection.
            repository.api.getBitterSweetConfig(params)
        }
        emit(result)
    }
}
