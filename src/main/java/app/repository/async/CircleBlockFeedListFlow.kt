/*
 * Builds a cold flow that fetches one page of a circle's feed. It packs every constructor value
 * into a single request and emits the wrapped result each time the flow is collected.
 */
package app.repository.async

import com.meta.box.data.repository.CommunityRepository

import app.data2.DataSource2
import com.meta.box.data.model.community.request.CircleFeedRequest
import kotlinx.coroutines.flow.flow

class CircleBlockFeedListFlow(
    private val repository: CommunityRepository,
    private val gameId: Long?,
    private val tabType: String?,
    private val circleId: Int,
    private val orderType: Int,
    private val cursor: String?,
    private val pageIndex: Int,
    private val pageSize: Int,
) {
    fun build() = flow {
        val dataResult = DataSource2.instance.getDataResult {
            // The argument order must match the request's constructor. A null game ID, tab type or
            // cursor is passed through unchanged.
            repository.api.getCircleFeed(
                CircleFeedRequest(gameId, tabType, circleId, orderType, cursor, pageIndex, pageSize)
            )
        }
        emit(dataResult)
    }
}
