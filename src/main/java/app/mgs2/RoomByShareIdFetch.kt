/*
 * Fetches a room by share id and emits exactly one DataResult to the collector: Success with the
 * response data, or Error when the call throws, the code is not 200, or a 200 response carries no
 * data.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun roomByShareIdFetch(collector: FlowCollector<DataResult<Any?>>, repository: MgsRepository, shareId: String) {
    val result = try {
        val apiResult = repository.api.queryShareInfo(mapOf(Pair("shareId", shareId)))
        if (apiResult.code == 200) {
            if (apiResult.data == null) {
                Timber.tag("--http--").e("code=200 but data is null")
                // Code 0 marks a local failure, kept apart from the server's own codes.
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
