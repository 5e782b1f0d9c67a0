/*
 * Saves a post bean through the community API's saveFeed, wrapped in DataSource2.getDataResult,
 * and emits the result to the collector.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import com.meta.box.data.model.community.PublishPostBean
import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class PublishPostLambda(
    private val repository: CommunityRepository,
    private val post: PublishPostBean,
) {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.getDataResult { repository.api.saveFeed(post) }
        collector.emit(result)
    }
}
