/*
 * Queries a comment with the caller's params map, then emits the wrapped result to the collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class QueryCommentByIdSuspend(
    private val repository: CommunityRepository, private val params: HashMap<String, String>
) {

    suspend operator fun invoke(flowState: FlowCollector<Any>) {
        val setResult = DataSource2.instance.getDataResult {
            repository.api.getCommentQuery(params)
        }
        // Exactly one value is emitted per invoke, after the call completes.
        flowState.emit(setResult)
    }
}
