/*
 * Sends the stored leave-room request through repository.api.leaveRoom and emits exactly one
 * DataResult per invoke call. That result is either Success carrying the response data, or Error
 * holding a code and a message.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import app.data2.DataSource2
import com.meta.biz.mgs.data.model.request.MgsLeaveRoomRequest
import kotlinx.coroutines.flow.FlowCollector

class LeaveMgsRoomCoroutine(
    private val repository: MgsRepository,
    private val request: MgsLeaveRoomRequest
) {

    suspend operator fun invoke(collector: FlowCollector<DataResult<Any>>) {
        val source = DataSource2
        val result = try {
            val subrequest = request
            val resultResponse = repository.api.leaveRoom(subrequest)
            // Success needs both status 200 and non-null data. For example, code 500 with message
            // "x" yields Error(500, "x").
            if (resultResponse.code == 200) {
                if (resultResponse.data != null) {
                    DataResult.Success(resultResponse.data)
                } else {
                    timber.log.Timber.tag("--http--").e("code=200 but data is null")
                    DataResult.Error(0, "Data Null")
                }
            } else {
                val code = resultResponse.code
                val msg = resultResponse.message
                timber.log.Timber.tag("--http--").e(msg)
                DataResult.Error(code, msg)
            }
        } catch (error: Exception) {
            timber.log.Timber.tag("--http--").d(error)
            // Any Exception from the call becomes Error with code 0, keeping the cause as the
            // third argument.
            DataResult.Error(0, "Crash", error)
        }
        collector.emit(result)
    }
}
