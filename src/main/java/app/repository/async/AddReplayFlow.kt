/*
 * Sends one reply-add request in a cold flow, passing the caller's parameter map to the API as
 * given. It emits the getDataResult value once per collection.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddReplayFlow(private val repository: CommunityRepository, private val params: Map<String, String>) {

    fun asFlow(): Flow<Any?> {
        return flow {
            val result = DataSource2.instance.getDataResult {
                repository.api.replyAddV2(params)
            }
            emit(result)
        }
    }
}
