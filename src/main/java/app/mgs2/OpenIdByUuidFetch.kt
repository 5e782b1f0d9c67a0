/*
 * Looks up an open id for the given uuid request and emits one DataResult; any failure, including
 * a thrown exception, is folded into Error instead of propagating.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.request.GetOpenIdByUuidRequest
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun openIdByUuidFetch(collector: FlowCollector<DataResult<Any?>>, repository: MgsRepository, request: GetOpenIdByUuidRequest) {
    val result = try {
        val apiResult = repository.api.getOpenIdsByUuids(request)
        // Only 200 counts as success; any other code is passed through as the Error code along
        // with the server message.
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
        Timber.tag("--http--").e(e)
        DataResult.Error(0, "Crash", e)
    }
    collector.emit(result)
}
