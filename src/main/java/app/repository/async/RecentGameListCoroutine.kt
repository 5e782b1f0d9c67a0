/*
 * Fetches one page of games for the given uuid through DataSource2 and emits the wrapped result,
 * success or not, to the collector.
 */
package app.repository.async

import kotlinx.coroutines.flow.FlowCollector
import app.data2.DataSource2

class RecentGameListCoroutine(
    private val repository: GameRepository,
    private val page: Int,
    private val pageSize: Int,
    private val uuid: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val ds = DataSource2.instance
        val result = ds.getDataResult {
            repository.gameApi.getMyGames(page, pageSize, uuid)
        }
        collector.emit(result)
    }
}
