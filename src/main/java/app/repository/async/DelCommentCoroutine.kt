/*
 * Deletes a comment by passing the caller's params map unchanged to the community API, then emits
 * the whole wrapped result as the flow's only value.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class DelCommentCoroutine(
    private val repository: CommunityRepository,
    private val params: Map<String, String>
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.instance.getDataResult { repository.api.deleteComment(params) }
        collector.emit(result)
    }
}
