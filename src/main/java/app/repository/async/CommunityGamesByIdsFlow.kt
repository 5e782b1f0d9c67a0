/*
 * Requests games for the ids string via getMultiGameList and emits one wrapped result.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class CommunityGamesByIdsFlow(
    private val repository: CommunityRepository,
    private val ids: String
) {

    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        collector.emit(
            DataSource2.getDataResult {
                // ids goes to the API as one unchanged string.
                repository.api.getMultiGameList(ids)
            }
        )
    }
}
