/*
 * Wraps one browse-record upload in a cold flow: each collection sends the constructor's map
 * through the repository's game API via DataSource2 and emits its single result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.archived.ArchiveBrowseRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ArchivedBrowseCollector(
    private val repository: GameRepository,
    private val params: HashMap<String, Int>
) {

    fun collect(): Flow<DataResult<*>> {
        return flow {
            val response = DataSource2.getDataResult {
                // The right-hand params is the constructor map; this local wraps it and shadows it
                // for the call below.
                val params = ArchiveBrowseRequest(data = params)
                repository.gameApi.addBrowseRecord(params)
            }
            emit(response)
        }
    }
}
