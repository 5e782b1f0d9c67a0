/*
 * Fetches one page of games related to a given game. The request is selected by id, package name,
 * category and tag, and the value returned by DataSource2.instance.getDataResult is emitted once.
 */
package app.repository.async

import com.meta.box.data.repository.RecommendRepository
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class RelatedRecommendGamesFlow(
    private val repository: RecommendRepository,
    private val gameId: Long,
    private val packageName: String,
    private val categoryId: Int,
    private val page: Int,
    private val pageSize: Int,
    private val tag: String
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        val result = DataSource2.instance.getDataResult {
            // The arguments are passed by position, in constructor order. Page and pageSize reach
            // the api unchanged.
            repository.api.getRelatedRecommendGames(
                gameId, packageName, categoryId, page, pageSize, tag
            )
        }
        // This emit suspends until the collector accepts the value.
        collector.emit(result)
    }
}
