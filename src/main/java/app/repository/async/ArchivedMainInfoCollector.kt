/*
 * Fetches one page of the UGC game list through the repository's gameApi, wraps the call with
 * DataSource2's getDataResult, and emits that single result to the given collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class ArchivedMainInfoCollector(
    private val repository: GameRepository,
    private val page: Int
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val result = DataSource2.instance.getDataResult {
            repository.gameApi.queryUgcGameList(
                hashMapOf(
                    "page" to page
                )
            )
        }

        collector.emit(result)
    }
}
