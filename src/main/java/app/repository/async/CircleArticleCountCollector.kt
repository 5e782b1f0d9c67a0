/*
 * Requests the circle feed count for one game id and emits the DataSource2-wrapped result into the
 * collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class CircleArticleCountCollector(
    private val repository: CommunityRepository,
    private val gameId: Long,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        // Each call to collect makes one request and one emission.
        collector.emit(
            DataSource2.instance.getDataResult {
                repository.api.getCircleFeedCount(gameId)
            }
        )
    }
}
