/*
 * Fetches one page of the user comment list through the repository's api and emits the wrapped
 * result to the collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class CommunityCommentListContinuation(
    private val repository: CommunityRepository,
    private val cursor: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        collector.emit(
            DataSource2.getDataResult {
                // cursor, page and pageSize go to the request unchanged, and each collect call
                // makes a new request.
                repository.api.getUserCommentList(
                    cursor,
                    page,
                    pageSize
                )
            }
        )
    }
}
