/*
 * Sends the join-room request and emits one DataResult: Success with the response data, Error
 * carrying the server code and message, or Error with code 0 for missing data or a thrown
 * exception.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.request.MgsJoinRoomRequest
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun joinMgsRoomFetch(collector: FlowCollector<DataResult<Any?>>, repository: MgsRepository, request: MgsJoinRoomRequest) {
    val result = try {
        val apiResult = repository.api.joinRoom(request)
        if (apiResult.code == 200) {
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
        // The exception is logged before being wrapped, and the resulting Error keeps the
        // exception itself.
        Timber.tag("--http--").e(e)
        DataResult.Error(0, "Crash", e)
    }
    collector.emit(result)
}
