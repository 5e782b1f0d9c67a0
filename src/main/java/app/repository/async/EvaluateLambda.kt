/*
 * Submits an evaluation of content and score to the community API and emits the wrapped result
 * once, success or failure.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.community.request.EvaluateRequest
import kotlinx.coroutines.flow.FlowCollector

class EvaluateLambda(
    private val repository: CityJsonRepository, private val content: String, private val score: Int
) {
    suspend operator fun invoke(flowCollector: FlowCollector<DataResult<*>>) {
        val setCommunityLikeResult = DataSource2.instance.getDataResult {
            // The request type is fixed to "FORUM", so callers choose only content and score.
            repository.api.setCommunityLike(EvaluateRequest(content, score, "FORUM"))
        }
        flowCollector.emit(setCommunityLikeResult)
    }
}
