/*
 * Fetches download info for a list of ids through the api. It returns a success result, or an
 * error result carrying the message of any Exception thrown.
 */
package app.repository.async

import api2.MetaApi
import app.kv.DataStores
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.mw.DownloadInfoResponse

internal class MWRepository(
    internal val api: MetaApi,
    internal val config: DataStores
) {
    suspend fun getDownloadData(map: List<Long>): DataResult<DownloadInfoResponse> {
        val result: DataResult<DownloadInfoResponse>
        try {
            // The base URL comes from the game list store, and the path and query are fixed.
            val url =
                config.getGameListStore().avatarDownloadUrl + "/content/match/dependency/content/getMatchFull?commitId=1&platform=Android"
            result = DataResult.success(api.getDownloadInfo(url, map))

        } catch (e: Exception) {
            return DataResult.error(e.message)
        }
        return result
    }
}
