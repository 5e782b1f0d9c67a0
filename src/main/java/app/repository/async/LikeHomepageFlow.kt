/*
 * Sends a like for one homepage with the given user id and token. Nothing is sent until the flow
 * is collected, and each collection emits the getDataResult value once.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LikeHomepageFlow(
    private val repository: CommunityRepository,
    private val homepageId: String,
    private val userId: String,
    private val token: String
) {

    fun asFlow(): Flow<DataResult<*>> {
        return flow {
            val result = DataSource2.instance.getDataResult {
                repository.api.likeHomepage(homepageId, userId, token)
            }
            emit(result)
        }
    }
}
