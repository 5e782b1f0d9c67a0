/*
 * Queries the dieout status as a cold flow; each collection calls the user API without arguments
 * and emits DataSource2's single result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LogoffStatusCollector(
    private val repository: UserRepository
) {

    fun collect(): Flow<DataResult<*>> {
        return flow {
            val res = DataSource2.getDataResult {
                repository.api.getDieoutStatus()
            }
            emit(res)
        }
    }
}
