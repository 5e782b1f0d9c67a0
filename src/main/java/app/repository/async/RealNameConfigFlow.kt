/*
 * Requests the real-name edit configuration in a cold flow and emits the getDataResult value once
 * on each collection.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RealNameConfigFlow(private val repository: UserRepository) {

    fun asFlow(): Flow<Any?> {
        return flow {
            val result = DataSource2.instance.getDataResult {
                repository.api.getRealNameEditConfig()
            }
            emit(result)
        }
    }

}
