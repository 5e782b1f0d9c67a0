/*
 * Sends the friend request to the isBothFriend endpoint and emits one DataResult with the returned
 * data or an Error.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.request.MgsFriendRequest
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun bothFriendFetch(collector: FlowCollector<DataResult<Any?>>, repository: MgsRepository, request: MgsFriendRequest) {
    val result = try {
        val apiResult = repository.api.queryBothFriends(request)
        if (apiResult.code == 200) {
            // A 200 with null data is still an Error (code 0, "Data Null"), so Success always
            // carries non-null data.
            if (apiResult.data == null) {
                Timber.tag("--http--").e("code=200 but data is null")
                DataResult.Error(0, "Data Null")
            } else {
                DataResult.Success(apiResult.data)
            }
        } else {
            val message = apiResult.message
            Timber.tag("--http--").e(message)
            DataResult.Error(apiResult.code, message)
        }
    } catch (e: Exception) {
        Timber.tag("--http--").e(e)
        DataResult.Error(0, "Crash", e)
    }
    // The emit sits outside the try, so an exception thrown while emitting is not turned into an
    // Error.
    collector.emit(result)
}
