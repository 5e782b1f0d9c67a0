/*
 * Sends the share parameters as a string map to the share-data endpoint and emits one DataResult
 * built from the response, with the same handling of 200, null data and exceptions as the other
 * fetch functions here.
 */
package app.mgs2

import com.meta.biz.mgs.data.model.DataResult
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.util.HashMap

suspend fun shareDataFetch(collector: FlowCollector<DataResult<Any?>>, repository: MgsRepository, packageName: String, shareChannel: String, roomIdFromCp: String, roomShowNum: String, selfPackageName: String, gameId: String?) {
    val map = HashMap<String, String>()
    map["packageName"] = packageName
    map["shareChannel"] = shareChannel
    map["roomIdFromCp"] = roomIdFromCp
    map["roomShowNum"] = roomShowNum
    map["selfPackageName"] = selfPackageName
    // A null gameId is sent as an empty string, so the key is always present in the map.
    map["gameId"] = gameId.orEmpty()
    val result = try {
        val apiResult = repository.api.createShareInfo(map)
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
        // Exceptions become Error with code 0 and keep the exception; nothing is rethrown, so the
        // collector gets exactly one value.
        DataResult.Error(0, "Crash", e)
    }
    collector.emit(result)
}
