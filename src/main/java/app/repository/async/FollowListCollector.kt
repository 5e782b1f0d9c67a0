/*
 * Fetches one slice of a user's idol list from the community API and emits it into a flow. collect
 * runs a FollowListFetch, built from the same four values, through getDataResult.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class FollowListCollector(
    val repository: CommunityRepository,
    val userId: String,
    val offset: Int,
    val limit: Int,
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val fetch = FollowListFetch(repository, userId, offset, limit)
        val dataResult = DataSource2.instance.getDataResult { fetch() }

        collector.emit(dataResult)
    }

    class FollowListFetch(
        val repository: CommunityRepository,
        val userId: String,
        val offset: Int,
        val limit: Int,
    ) {
        /**
         * userId, offset and limit go to getCircleIdolList unchecked, so a zero or negative offset
         * or limit reaches the API as given.
         */
        suspend operator fun invoke() = repository.api.getCircleIdolList(userId, offset, limit)
    }
}
