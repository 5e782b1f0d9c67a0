/*
 * Sends a community like request with caller-supplied params through DataSource2.getDataResult and
 * emits the result to a flow collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class ArticleStarLambda(
    private val repository: CommunityRepository,
    private val params: Map<String, String>,
) {
    /**
     * Emits one value per call; params go to setCommunityLikeParams unchanged.
     */
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult { repository.api.setCommunityLikeParams(params) }
        // Runs after getDataResult returns, passing its value on unchanged.
        collector.emit(result)
    }
}
