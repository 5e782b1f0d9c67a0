/*
 * Fetches one page of published entries through getYxPublishedUgc and emits one wrapped result to
 * the collector, with lastId as the paging cursor.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class ArchivedPublishedGamesFlow(
    private val repository: GameRepository,
    private val lastId: Long,
) {
    /**
     * Each call sends a new request and emits once.
     */
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        collector.emit(
            DataSource2.getDataResult {
                // -1 means the first page, so no cursor is sent
                repository.gameApi.getYxPublishedUgc(
                    if (lastId == -1L) hashMapOf() else hashMapOf(
                        "lastId" to lastId,
                    )
                )
            }
        )
    }
}
