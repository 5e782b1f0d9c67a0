/*
 * Follows or unfollows one user, identified by idolUuid, depending on the follow flag, and emits
 * the raw wrapped result.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import kotlinx.coroutines.flow.FlowCollector

class UpdateFollowCoroutine(
    private val follow: Boolean,
    private val repository: CommunityRepository,
    private val idolUuid: String
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val result = DataSource2.instance.getDataResult {
            // Both branches send the same single-entry map, so the flag only picks the endpoint:
            // true follows and false unfollows.
            if (follow) {
                repository.api.followUser(hashMapOf("idolUuid" to idolUuid))
            } else {
                repository.api.unfollowUser(hashMapOf("idolUuid" to idolUuid))
            }
        }
        collector.emit(result)
    }
}
