/*
 * Wraps a paged getUserFeedList query in a cold flow that emits one result each time it is
 * collected.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.CommunityRepository
import kotlinx.coroutines.flow.flow

class HomepageArticleFlow(
    private val repository: CommunityRepository,
    private val query: String,
    private val offset: Int,
    private val limit: Int
) {
    /**
     * Paging is fixed per instance, so fetching another offset needs a new instance.
     */
    fun createFlow() = flow {
        val result = DataSource2.instance.getDataResult {
            repository.api.getUserFeedList(query, offset, limit)
        }
        emit(result)
    }
}
