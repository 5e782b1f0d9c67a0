/*
 * Fetches the player card of an open id in a game and emits one value: null when there is no usable
 * open id, otherwise a DataResult from the response.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

suspend fun playerInfoByOpenIdFetch(collector: FlowCollector<DataResult<Any?>?>, openId: String?, repository: MgsRepository, gameId: String) {
    // An empty or "0" open id has no player to look up
    if (openId.isNullOrEmpty() || openId == "0") {
        // Emitting null rather than an Error lets the collector tell a skipped lookup from a
        // failed one, which is why its type is nullable.
        collector.emit(null)
        return
    }
    val result = try {
        val apiResult = repository.api.queryUserCard(gameId, openId)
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
