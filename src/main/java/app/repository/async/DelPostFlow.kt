/*
 * Cold flow that deletes one feed post through the community API and emits the wrapped result once
 * per collection.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

class DelPostFlow(private val postId: String, private val repository: CommunityRepository) {
    operator fun invoke() = flow {
        // The API takes the post id inside a map, under the key resId.
        val result = mapOf("resId" to postId)
        val data = DataSource2.instance.getDataResult { repository.api.deleteFeed(result) }
        emit(data)
    }
}
