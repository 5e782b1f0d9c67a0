/*
 * Hands the caller's params map as given to deleteReply; the cold flow reruns the request on each
 * collection and emits one wrapped result.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.repository.CommunityRepository
import kotlinx.coroutines.flow.flow

class ReplyDeleteCollector(
    private val repository: CommunityRepository,
    private val params: Map<String, String>
) {
    fun collect() = flow {
        emit(DataSource2.instance.getDataResult { repository.api.deleteReply(params) })
    }
}
