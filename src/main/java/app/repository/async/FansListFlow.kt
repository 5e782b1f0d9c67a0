/*
 * Requests one page of a user's fans list through the repository API, wraps the call with
 * DataSource2.getDataResult, and emits that single result to the caller's collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class FansListFlow(
    private val repository: CommunityRepository,
    private val userId: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        DataSource2.getDataResult {
                repository.api.getFansList(userId, page, pageSize)
            }
            .run {
                collector.emit(this)
            }
    }
}
