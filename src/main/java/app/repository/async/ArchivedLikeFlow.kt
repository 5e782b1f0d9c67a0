/*
 * Serves as a flow body that emits exactly one value: the wrapped result of one page query for
 * liked UGC.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class ArchivedLikeFlow(
    private val repository: GameRepository,
    private val page: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult {
            // The page number is the only request parameter sent.
            repository.gameApi.queryUgcLikes(hashMapOf("page" to page))
        }
        collector.emit(result)
    }
}
